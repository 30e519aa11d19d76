/*
 * Shows a one-button dialog explaining the group invitation link when the attached info button is
 * clicked.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Info-Dialog zum Gruppen-Einladungslink.
 */
public final class GroupInvitationInfoListener implements View.OnClickListener {
    public final CreateGroup2 group;

    public GroupInvitationInfoListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // The OK slot gets no listener, and the final flag is passed unchanged to DialogOneButton.
        new DialogOneButton(group, "", group.getString(R.string.GroupInvitationLink_desc), group.getString(R.string.ok_caps), null, true).createAndShow();
    }
}
