/*
 * Saves the always-show-welcome-dialog switch state to
 * ChatGruppen/groupId/Infos/ShowWelcomeDialogAlways on each click. A checked switch stores true,
 * while an unchecked one deletes the entry rather than storing false. This matches
 * WelcomeDialogToggleListener, which treats the entry's existence as the on state.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;

public final class WelcomeDialogAlwaysCheckListener implements View.OnClickListener {
    public final GroupSettingsAdvanced settings;

    public WelcomeDialogAlwaysCheckListener(GroupSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {

        boolean isChecked = settings.binding.showWelcomeDialogAlwaysSwitch.isChecked();

        if(isChecked) {

            Home
                    .getRootReference()
                    .child("ChatGruppen").child(settings.groupId).child("Infos")
                    .child("ShowWelcomeDialogAlways").setValue(isChecked);

        } else {

            Home
                    .getRootReference()
                    .child("ChatGruppen").child(settings.groupId).child("Infos")
                    .child("ShowWelcomeDialogAlways").removeValue();

        }
    }
}
