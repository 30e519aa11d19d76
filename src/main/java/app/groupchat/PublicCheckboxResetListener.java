/*
 * Cancel action of the make-private dialog: it restores the public switch from group.isPublic,
 * undoing the toggle the user just made.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

/**
 * Abbruch-Listener: setzt den Öffentlich-Schalter auf den vorherigen Zustand zurück.
 */
public final class PublicCheckboxResetListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public PublicCheckboxResetListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Only the switch changes here; nothing is written to the database.
        group.binding.publicSwitch.setChecked(group.isPublic);
    }
}
