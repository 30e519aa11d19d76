/*
 * Runnable that builds a two-button dialog from four localized strings and shows it. okListener is
 * passed after the strings and blocks the stored user through UserBlocker.blockUser; the last
 * listener argument is null.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtonsUntereinander;
import com.evrovan.nnkphbs.patriots.R;

import app.database.UserBlocker;

/** Shows a moderation dialog asking whether to mute the user after repeated dislikes. */
public final class MuteUserDialogRunnable implements Runnable {

    public final ChatMessageAdapter holder;
    public final String userId;

    public MuteUserDialogRunnable(ChatMessageAdapter holder, String userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Built inside run, so the dialog uses holder.context as it is when the runnable fires;
        // DislikeValueListener posts this runnable 1000 ms after a tap.
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserBlocker.blockUser(holder.activity, userId, false, null);
            }
        };
        new DialogTwoButtonsUntereinander(holder.context, holder.context.getString(R.string.mute_user_questionmark), holder.context.getString(R.string.ask_mute_user), holder.context.getString(R.string.mute_user), holder.context.getString(R.string.cancel), okListener, null).createAndShow();
    }
}
