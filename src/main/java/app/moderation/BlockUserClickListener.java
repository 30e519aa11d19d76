/*
 * Confirms with a two-button dialog, then runs a permanent chat block for the inspected user
 * through the daily-limit check under action code 12. The block writes true to a reference
 * obtained from the user ID and the keys Chatting and Permanently. It then shows a toast, logs the
 * action with code 12 and sets actionTaken on the screen.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public final class BlockUserClickListener implements View.OnClickListener {

    public final NutzerLupe userLupe;

    public BlockUserClickListener(NutzerLupe lupe) {
        super();
        this.userLupe = lupe;
    }

    @Override
    public void onClick(View view) {
        // CHECK FOR DAILY LIMIT AND INITIALIZE DIALOG
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The following we execute if the final security check was passed successfully
                SimpleCallback blockAction = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        // The write is not awaited, so the toast and the log below follow at once.
                        android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a("UserLimits", "Blocked"),
                                userLupe.userId,
                                "Chatting",
                                "Permanently").setValue(true);

                        ToastUsus.show(userLupe, userLupe.getString(R.string.blocked_user_from_chatting));

                        ModerationHelper.logModerationAction(12, userLupe.userId);
                        userLupe.actionTaken = true;
                    }
                };

                // Logging with the same code 12 is what advances this action's daily counter for
                // Lakai moderators.
                ModerationHelper.checkDailyLimit(userLupe, 12, blockAction, null);
            }
        };


        new DialogTwoButtons(userLupe, "",
                userLupe.getString(R.string.block_user_from_chatting_perm),
                userLupe.getString(R.string.cancel),
                userLupe.getString(R.string.yes),
                null, onClick).createAndShow();
    }
}
