/*
 * Shows a one-button information dialog about the public group switch when its info button is
 * clicked.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Info-Dialog zum öffentlichen Gruppen-Schalter.
 */
public final class PublicGroupInfoListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public PublicGroupInfoListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // Only the text resource differs from GroupInvitationInfoListener: the OK slot gets null
        // and the flag is true.
        new DialogOneButton(group, "", group.getString(R.string.PublicGroup_Info), group.getString(R.string.ok_caps), null, true).createAndShow();
    }
}
