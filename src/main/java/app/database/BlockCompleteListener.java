/*
 * Reacts to the end of a block write. On success it shows a toast, starts three asynchronous
 * cleanups tied to the Followers, Following and NotificationSettings nodes for the blocked user,
 * runs the success callback and can also mute the user; on failure it shows an error toast. The
 * cleanups are gated by static flags in ActionFlags, so these flags are shared by every instance.
 */
package app.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.users.BlockedUsers;
import app.state.ActionFlags;
import app.util.MuteStorage;

public final class BlockCompleteListener implements OnCompleteListener<Void> {
    public final BaseActivity activity;
    public final String userId;
    public final SimpleCallback successCallback;
    /**
     * Declared final with null, so the failure branch calls nothing here.
     */
    public final SimpleCallback failureCallback = null;
    /**
     * When true, a successful block also mutes the user, unless the id is already in the stored
     * feed mute list.
     */
    public final boolean alsoMute;
    public final boolean showToasts = true;

    public BlockCompleteListener(BaseActivity baseActivity, String str, SimpleCallback simpleCallback, boolean z) {
        this.activity = baseActivity;
        this.userId = str;
        this.successCallback = simpleCallback;
        this.alsoMute = z;
    }

    @Override
    public final void onComplete(@NonNull Task<Void> task) {
        String str;
        if (task.isSuccessful()) {
            if (this.showToasts) {
                ToastUsus.showSuccess(this.activity, this.activity.getString(R.string.userblocked));
            }
            String uid = this.userId;
            // Each flag is set before its asynchronous step starts. While a flag is still set from
            // an earlier block, this block skips that step instead of queuing it.
            if (!ActionFlags.removingFollower) {
                ActionFlags.removingFollower = true;
                android.support.v4.media.c_2.c(Home.getRootReference().child("Followers"), uid).addListenerForSingleValueEvent(new RemoveFollowerListener(uid));
            }
            if (!ActionFlags.removingFollowing) {
                ActionFlags.removingFollowing = true;
                // UnfollowListener resets removingFollowing on every outcome, including
                // cancellation and a non-existent entry.
                android.support.v4.media.session.d_2.a("Following", uid).child(Home.getCurrentUserId()).addListenerForSingleValueEvent(new UnfollowListener(uid));
            }
            if (!ActionFlags.removingPostSubscription) {
                ActionFlags.removingPostSubscription = true;
                // ResetFlagListener clears the flag whether the removal succeeded or failed.
                android.support.v4.media.session.d_2.a("NotificationSettings", "PostSubbedNotifications").child(Home.getCurrentUserId()).child(uid).removeValue().addOnCompleteListener(new ResetFlagListener());
            }
            // Runs right after the three cleanups are started, not after they finish, because all
            // of them are asynchronous.
            SimpleCallback simpleCallback = this.successCallback;
            if (simpleCallback != null) {
                simpleCallback.einfachesCallback();
            }
            if (this.alsoMute) {
                str = this.userId;
                // Skips muteUser when the id is already among the muted ids loaded under the
                // "Feed_MutedUIDs" key, so the same user is not muted twice.
                if (!MuteStorage.load(this.activity, "Feed_MutedUIDs").contains(str)) {
                    BlockedUsers.muteUser(str, this.activity, this.activity, null);
                }
            }
        } else {
            if (this.showToasts) {
                ToastUsus.showError(this.activity);
            }
            SimpleCallback simpleCallback2 = this.failureCallback;
            if (simpleCallback2 != null) {
                simpleCallback2.einfachesCallback();
            }
        }
    }
}
