/*
 * Explains the welcome hint option on the group settings screen. It shows a one-button dialog with
 * an empty title, the ShowWelcomeHint_Desc text, and an OK button whose action is null.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.GroupSettingsAdvanced;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

public final class WelcomeHintClickListener implements View.OnClickListener {
    public final GroupSettingsAdvanced settings;

    public WelcomeHintClickListener(GroupSettingsAdvanced settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        new DialogOneButton(settings, "", settings.getString(R.string.ShowWelcomeHint_Desc),
                settings.getString(R.string.ok_caps), null).createAndShow();
    }
}
