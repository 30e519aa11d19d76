/*
 * Handles clicks on the show-welcome-dialog switch. Checking it reveals the always-show row and
 * stores true at ChatGruppen/groupId/Infos/ShowWelcomeDialog; unchecking hides that row and
 * deletes the entry, so existence alone means on. Unchecking leaves ShowWelcomeDialogAlways
 * untouched, so its stored value survives while its row is hidden.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;

public final class WelcomeDialogCheckListener implements View.OnClickListener {
    public final GroupSettingsAdvanced settings;

    public WelcomeDialogCheckListener(GroupSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {

        boolean isChecked = settings.binding.showWelcomeDialogSwitch.isChecked();

        if(isChecked) {
            settings.binding.welcomeDialogAlwaysLayout.setVisibility(View.VISIBLE);

            Home
                    .getRootReference()
                    .child("ChatGruppen").child(settings.groupId).child("Infos")
                    .child("ShowWelcomeDialog").setValue(isChecked);

        } else {
            settings.binding.welcomeDialogAlwaysLayout.setVisibility(View.GONE);

            Home
                    .getRootReference()
                    .child("ChatGruppen").child(settings.groupId).child("Infos")
                    .child("ShowWelcomeDialog").removeValue();

        }
    }
}
