/*
 * Stores the NutzerLupe user's IP address from a database read, shows it to moderators and wires
 * the ban-IP button. The button offers a ban only when an IP is known, the screen's timestamp is
 * at or above a fixed cutoff and the address is not site-local. Confirming writes the IP block and
 * the BannedUsers flag that UnbanUserClick removes.
 */
package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.report.NutzerLupe;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.net.InetAddress;

/**
 * Listener for loading the user's IP address.
 * Sets up the ban IP button and shows the IP to moderators.
 */
public final class UserBanListener implements ValueEventListener {

    public final NutzerLupe activity;

    public UserBanListener(NutzerLupe activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // After a cancelled read, ipAddress and the button listener are left as they were.
        ToastUsus.showError(activity);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing node sets ipAddress to null, which makes a ban-button click show the error
        // toast and makes UnbanUserClick skip the IP removal.
        activity.ipAddress = snapshot.exists() ? snapshot.getValue().toString() : null;

        // Show IP information only to moderators
        if (Home.isModerator || Home.isHubModerator) {
            activity.binding.ipText.setText(activity.ipAddress);
            activity.binding.ipContainer.setVisibility(View.VISIBLE);
        }

        View.OnClickListener v1 = new View.OnClickListener() {
            public void onClick(View v) {
                // Both the known IP and the timestamp cutoff must hold; otherwise the click only
                // shows the error toast.
                if (activity.ipAddress != null && activity.timestamp >= 1642676460000L) {
                    try {
                        // Local network addresses cannot be banned
                        if (InetAddress.getByName(activity.ipAddress).isSiteLocalAddress()) {
                            ToastUsus.show(activity, activity.getString(R.string.error_banning));
                            return;
                        }
                    } catch (Exception e) {
                        // Address could not be checked, continue with banning
                    }

                    View.OnClickListener dialogClick = new View.OnClickListener() {
                        public void onClick(View v12) {
                            // BlockedIPs stores the server time of the ban, while BannedUsers
                            // stores true; neither write is awaited.
                            Home.getDatabaseRoot().child("BlockedIPs").child(activity.ipAddress)
                                    .setValue(ServerValue.TIMESTAMP);
                            Home.getDatabaseRoot().child("BannedUsers").child(activity.userId)
                                    .setValue(true);
                            ToastUsus.show(activity, activity.getString(R.string.userbanned));
                            // Logged under code 14 with the IP address, unlike BanUserClick and
                            // UnbanUserClick, which log with the user ID.
                            ModerationHelper.logModerationAction(14, activity.ipAddress);
                            activity.dataChanged = true;
                        }
                    };

                    // The number 2 fills the format argument of the ban_ip_hint_desc text.
                    String hintString = String.format(activity.getString(R.string.ban_ip_hint_desc),
                            Integer.valueOf(2));

                    new DialogTwoButtons(activity, "", hintString, activity.getString(R.string.cancel),
                            activity.getString(R.string.ban_account),
                            null, dialogClick).createAndShow();
                } else {
                    ToastUsus.show(activity, activity.getString(R.string.error_banning));
                }
            }
        };

        // Each data change sets the listener again, but the click reads activity.ipAddress at
        // press time, so it always uses the latest stored value.
        activity.binding.banIpButton.setOnClickListener(v1);
    }
}
