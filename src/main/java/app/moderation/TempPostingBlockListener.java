/*
 * Blocks the user shown in NutzerLupe from posting until a time computed from the hours field. The
 * block follows a yes/cancel dialog and ModerationHelper's daily-limit check. The stored value is
 * an absolute expiry in epoch milliseconds, written at the user's Posting/Temp entry, and the
 * action is logged with its own code 11.
 */
package app.moderation;

import android.view.View;

import app.callbacks.SimpleCallback;

import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class TempPostingBlockListener implements View.OnClickListener {

    private static final int BLOCK_FROM_POSTING_TEMP = 11;
    private static final String USER_LIMITS_KEY = "UserLimits";
    private static final String BLOCKED_CHILD = "Blocked";
    private static final String BLOCKED_POSTING = "Posting";
    private static final String BLOCKED_POSTING_TEMP = "Temp";
    private static final String CONSTANT_EMPTY = "";

    public final NutzerLupe lupe;

    public TempPostingBlockListener(NutzerLupe lupe) {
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
                        // Expiry is counted from the moment the limit check runs the callback, not
                        // from the first click.
                        long millis = System.currentTimeMillis();
                        long hour;
                        try {
                            // Hours are read only at this point; e.g. an input of 2 gives
                            // 7,200,000 ms. Empty or non-numeric input throws, and the method
                            // returns without writing, toasting or logging, and without any
                            // message to the moderator.
                            hour = 3600000L * Long.valueOf(lupe.binding.hoursInput.getText().toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        millis = millis + hour;

                        // Stores now plus the hours as the block's end time; the permanent
                        // listener writes true under Permanently instead.
                        android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a(USER_LIMITS_KEY, BLOCKED_CHILD), lupe.userId, BLOCKED_POSTING, BLOCKED_POSTING_TEMP).setValue(millis);
                        ToastUsus.showMessage(lupe, lupe.getString(R.string.blocked_user_from_posting));
                        ModerationHelper.logModerationAction(BLOCK_FROM_POSTING_TEMP, lupe.userId);
                        lupe.userModified = true;
                    }
                };

                // The block is written only if the limit check invokes proceedCallback.
                ModerationHelper.checkDailyLimit(lupe, BLOCK_FROM_POSTING_TEMP, proceedCallback, null);
            }
        };

        new DialogTwoButtons(lupe, CONSTANT_EMPTY, lupe.getString(R.string.block_user_from_posting_temp),
                lupe.getString(R.string.cancel), lupe.getString(R.string.yes), null, confirmClickListener).createAndShow();
    }
}
