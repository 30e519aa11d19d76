/*
 * After a confirmation dialog, temporarily bars the NutzerLupe user from the global chat by
 * storing an expiry time. The dialog's listener calls ModerationHelper.checkDailyLimit with code
 * 9, and only that callback reads globalChatBanHoursInput. It then writes now plus those hours as
 * milliseconds under the user's Chatting/TempGC children, toasts, logs action 9 and sets
 * changesMade.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

public final class TempGlobalChatBanClickListener implements View.OnClickListener {
    public final NutzerLupe lupe;

    public TempGlobalChatBanClickListener(NutzerLupe nutzerLupe) {
        this.lupe = nutzerLupe;
    }

    @Override
    public final void onClick(View view) {
        new DialogTwoButtons(lupe, "", lupe.getString(R.string.nutzerlupe_temp_global_chat_ban), lupe.getString(R.string.cancel),
                lupe.getString(R.string.yes), null, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ModerationHelper.checkDailyLimit(lupe, 9, new SimpleCallback() {
                    @Override
                    public final void einfachesCallback() {
                        long currentTimeMillis = System.currentTimeMillis();
                        long millis;
                        try {
                            // For example, 24 hours gives 24 × 60 × 60 × 1000 = 86,400,000 ms past
                            // the current time. Unparsable text, including an empty field, returns
                            // early and writes nothing.
                            millis = Long.valueOf(lupe.binding.globalChatBanHoursInput.getText().toString()) * 60 * 60 * 1000;
                        } catch (NumberFormatException e) {
                            return;
                        }
                        android.support.v4.media.b_2.a(android.support.v4.media.session.d_2.a("UserLimits", "Blocked"),
                                lupe.userId, "Chatting", "TempGC")
                                .setValue(Long.valueOf(currentTimeMillis + millis));
                        // The toast and log entry run straight after setValue is issued, without
                        // waiting for the write to complete.
                        ToastUsus.showMessage(lupe, lupe.getString(R.string.blocked_user_from_chatting));
                        ModerationHelper.logModerationAction(9, lupe.userId);
                        lupe.changesMade = true;
                    }
                }, null);
            }
        }).createAndShow();
    }
}
