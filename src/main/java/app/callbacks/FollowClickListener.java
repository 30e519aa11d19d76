/*
 * Sends a follow request for the profile shown by a ProfileGridAdapter when clicked. After a rate
 * check it writes the request, switches the row to its requested button and triggers a
 * follow-request notification.
 */
package app.callbacks;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.nnkphbs.patriots.R;

public final class FollowClickListener implements View.OnClickListener {

    public final ProfileGridAdapter.GridViewHolder item;
    public final ProfileGridAdapter holder;

    @Override
    public final void onClick(View v) {
        try {
            // When TimedDialogHelper refuses the action under this key and a 1000 ms interval, a
            // timed warning dialog replaces the request.
            boolean allowed = TimedDialogHelper.shouldShowAgain(holder.activity, "IS_FOLLOWUNFOLLOW_ALLOWED", 1000L, true);
            if (!allowed) {
                String title = holder.activity.getString(R.string.YoureTooFast);
                String mss = holder.activity.getString(R.string.YoureTooFast_follow);
                TimedDialogHelper.showTimedDialog(holder.activity, title, mss, false);
                return;
            }

            // The request is stored as true under FollowRequests, keyed first by the profile's
            // user id and then by the current user's id.
            Home.getRootReference().child("FollowRequests").child(holder.userId).child(Home.getCurrentUserId()).setValue(true);
            holder.showRequestedButton(item);

            UserProfileActivity.notifyFollowRequest(holder.userId, holder.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FollowClickListener(ProfileGridAdapter holder1, ProfileGridAdapter.GridViewHolder item) {
        this.holder = holder1;
        this.item = item;
    }
}
