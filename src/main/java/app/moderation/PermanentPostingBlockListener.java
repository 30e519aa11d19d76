/*
 * Turns a click into a confirmed, rate-limited permanent posting block for the user shown in the
 * NutzerLupe screen. The click opens a yes/cancel dialog. Yes hands a callback to
 * ModerationHelper.checkDailyLimit. Only when that helper runs the callback is the flag written, a
 * toast shown, the action logged and the screen's userModified flag set.
 */
package app.moderation;

import android.view.View;

import app.callbacks.SimpleCallback;

import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class PermanentPostingBlockListener implements View.OnClickListener {

    /**
     * Action code passed both to the daily-limit check and to the moderation log, so the two refer
     * to the same action.
     */
    private static final int BLOCK_FROM_POSTING_PERM = 13;
    private static final String USER_LIMITS_KEY = "UserLimits";
    private static final String BLOCKED_CHILD = "Blocked";
    private static final String BLOCKED_POSTING = "Posting";
    private static final String BLOCKED_POSTING_PERM = "Permanently";
    private static final String CONSTANT_EMPTY = "";

    public final NutzerLupe lupe;

    public PermanentPostingBlockListener(NutzerLupe lupe) {
        this.lupe = lupe;
    }

    @Override
    public final void onClick(View view) {

        View.OnClickListener confirmClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleCallback proceedCallback = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {

                        // Writes true under the UserLimits/Blocked path, at this user's
                        // Posting/Permanently entry; the temporary variant writes an expiry time
                        // under Temp instead.
                        android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a(USER_LIMITS_KEY, BLOCKED_CHILD), lupe.userId, BLOCKED_POSTING, BLOCKED_POSTING_PERM).setValue(true);
                        ToastUsus.showMessage(lupe, lupe.getString(R.string.blocked_user_from_posting));
                        ModerationHelper.logModerationAction(BLOCK_FROM_POSTING_PERM, lupe.userId);
                        lupe.userModified = true;
                    }
                };

                // Nothing is written at this point; the block happens only if the limit check
                // invokes proceedCallback.
                ModerationHelper.checkDailyLimit(lupe, BLOCK_FROM_POSTING_PERM, proceedCallback, null);
            }
        };

        // The cancel button gets no listener of its own; only the yes button runs
        // confirmClickListener.
        new DialogTwoButtons(lupe, CONSTANT_EMPTY, lupe.getString(R.string.block_user_from_posting_perm),
                lupe.getString(R.string.cancel), lupe.getString(R.string.yes), null, confirmClickListener).createAndShow();
    }
}
