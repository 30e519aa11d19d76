/*
 * Keeps CreateGroup1.isPrivate equal to the private switch after each click.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;

/**
 * Listener für den „Privat“-Schalter: Synchronisiert den Status in CreateGroup1.
 */
public final class PrivateGroupCheckListener implements View.OnClickListener {
    public final CreateGroup1 group;

    public PrivateGroupCheckListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The switch toggles before its click listeners run, so this reads the new state.
        group.isPrivate = group.binding.privateSwitch.isChecked();
    }
}
