/*
 * Bans the user shown on the NutzerLupe screen from reporting, after a daily-limit check and a
 * confirmation dialog. The click first passes a callback to ModerationHelper.checkDailyLimit under
 * action code 18. That callback opens a Cancel/Yes dialog, and only the Yes button logs the action
 * and writes the ban flag.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;

/**
 * Handles banning a user from reporting.
 * Logs the action and marks the user as banned in ReportsAdditional.
 */
public final class BanUserClick implements View.OnClickListener {

    public final NutzerLupe activity;

    public BanUserClick(NutzerLupe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleCallback callback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                View.OnClickListener banListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModerationHelper.logModerationAction(18, activity.userId);
                        // Writes true under ReportsAdditional/Banned/<userId>; UnbanUserClick
                        // removes this same node, so the two classes must keep the path in step.
                        // The write is not awaited, so the toast appears whether or not it
                        // succeeds.
                        Home.getRootReference().child("ReportsAdditional").child("Banned")
                                .child(activity.userId).setValue(true);
                        ToastUsus.show(activity, activity.getString(R.string.UserBanned));
                    }
                };

                new DialogTwoButtons(activity, "",
                        activity.getString(R.string.nutzerlupe_sensitive_action_ban_reporting),
                        activity.getString(R.string.cancel), activity.getString(R.string.yes),
                        null, banListener).createAndShow();
            }
        };

        ModerationHelper.checkDailyLimit(activity, 18, callback, null);
    }
}
