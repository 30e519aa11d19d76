/*
 * Lifts the bans and blocks held for the NutzerLupe user, behind a confirmation dialog and a
 * daily-limit check under action code 17. Unlike BanUserClick, the dialog comes first and the
 * limit check runs only after Yes. The callback then removes the IP block, the chat and posting
 * limits, the ReportsAdditional ban flag and the BannedUsers entry, logs the action and shows a
 * toast.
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
 * Handles unbanning a user and clearing all their limits.
 * Removes bans from all database locations and logs the action.
 */
public final class UnbanUserClick implements View.OnClickListener {

    public final NutzerLupe activity;

    public UnbanUserClick(NutzerLupe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener unbanListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleCallback callback = new SimpleCallback() {
                    @Override
                    public void einfachesCallback() {
                        // Remove from blocked IPs
                        if (activity.ipAddress != null) {
                            // ipAddress is filled by UserBanListener; when it is null, no IP block
                            // is removed. BlockedIPs and BannedUsers sit under getDatabaseRoot,
                            // where UserBanListener writes them, not under getRootReference.
                            Home.getDatabaseRoot().child("BlockedIPs").child(activity.ipAddress).removeValue();
                        }

                        // Clear all chat limits
                        android.support.v4.media.session.d_2.a("UserLimits", "Blocked")
                                .child(activity.userId).child("GlobalChat").removeValue();
                        // Temp, Permanently and TempGC under Chatting are separate nodes, and each
                        // is removed by its own call.
                        Home.getRootReference().child("UserLimits").child("Blocked")
                                .child(activity.userId).child("Chatting").child("Temp").removeValue();
                        Home.getRootReference().child("UserLimits").child("Blocked")
                                .child(activity.userId).child("Chatting").child("Permanently").removeValue();
                        Home.getRootReference().child("UserLimits").child("Blocked")
                                .child(activity.userId).child("Chatting").child("TempGC").removeValue();

                        // Clear all posting limits
                        Home.getRootReference().child("UserLimits").child("Blocked")
                                .child(activity.userId).child("Posting").child("Temp").removeValue();
                        Home.getRootReference().child("UserLimits").child("Blocked")
                                .child(activity.userId).child("Posting").child("Permanently").removeValue();

                        // Remove ban indicator
                        Home.getRootReference().child("ReportsAdditional").child("Banned")
                                .child(activity.userId).removeValue();

                        // Remove from banned users
                        Home.getDatabaseRoot().child("BannedUsers").child(activity.userId).removeValue();

                        // Log the unban action
                        ModerationHelper.logModerationAction(17, activity.userId);

                        // Each removeValue runs without waiting for completion, so the log entry
                        // and this toast come before any removal is confirmed, and they appear
                        // even if some removals fail.
                        ToastUsus.show(activity, activity.getString(R.string.userunbanned));
                    }
                };

                ModerationHelper.checkDailyLimit(activity, 17, callback, null);
            }
        };

        new DialogTwoButtons(activity, "", activity.getString(R.string.unban_user),
                activity.getString(R.string.cancel), activity.getString(R.string.yes),
                null, unbanListener).createAndShow();
    }
}
