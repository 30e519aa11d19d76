/*
 * Handles Remove on the signed-in user's followers list. After a rate check and a confirmation
 * dialog, it deletes the follow relation on both database nodes, lowers both users' counters and
 * drops the row from the adapter's list.
 */
package app.follow2;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.TimedDialogHelper;

public final class RemoveFollowerClickListener implements View.OnClickListener {

    public final int position;
    public final String userId;
    public final FollowAdapter adapter;

    public RemoveFollowerClickListener(FollowAdapter adapter, String userId, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A false result means the helper judged this action too soon for this key. The user then
        // gets a warning dialog, and nothing changes.
        boolean canContinue = TimedDialogHelper.shouldShowAgain(adapter.activity,
                "IS_FOLLOW_UNFOLLOW_ALLOWED", 1000L, true);
        if (!canContinue) {
            TimedDialogHelper.showTimedDialog(adapter.activity, adapter.activity.getString(R.string.OhNo),
                    adapter.activity.getString(R.string.YoureTooFast_image_chat), true);
            return;
        }

        View.OnClickListener yesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation is stored twice, under the follower's Following node and the
                // owner's Followers node, so both entries are removed.
                Home.getRootReference().child("Following").child(userId).child(Home.getCurrentUserId()).removeValue();

                Home.getRootReference().child("Followers")
                        .child(Home.getCurrentUserId()).child(userId).removeValue();

                // The owner loses a follower and the removed user loses a following. This mirrors
                // UnfollowClickListener with the roles swapped.
                UserProfileActivity.updateFollowersCount(Home.getCurrentUserId(), false);
                UserProfileActivity.updateFollowingCount(userId, false);

                // The position is the index captured at bind time. notifyDataSetChanged then
                // rebinds every row, so later rows get fresh positions and listeners.
                adapter.users.remove(position);
                adapter.notifyDataSetChanged();
            }
        };

        // Cancel gets a null listener, so only Yes changes anything.
        new DialogTwoButtons(adapter.context, "", adapter.context.getString(R.string.remove_follower_desc),
                adapter.context.getString(R.string.cancel),
                adapter.context.getString(R.string.yes), null, yesListener).createAndShow();
    }
}
