/*
 * Shows a one-button dialog explaining the option to hide join and leave hints when the info
 * button in CreateGroup1 is clicked.
 */
package app.groupchat;

import android.view.View;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

/**
 * Erklärungs-Dialog zur Option „Gruppenbeitritts-Meldungen ausblenden“.
 */
public final class HideJoinedHintsInfoListener implements View.OnClickListener {
    public final CreateGroup1 group;

    public HideJoinedHintsInfoListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // This DialogOneButton form takes no trailing flag, unlike the info dialogs of
        // CreateGroup2.
        new DialogOneButton(group, "", group.getString(R.string.HideJoinedLeftHintsDesc),
                group.getString(R.string.ok_caps), null).createAndShow();
    }
}
