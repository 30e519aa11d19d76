/*
 * Handles the Following button on the signed-in user's own following list. Once the user confirms,
 * it deletes both sides of the relation, lowers the two counters and removes the row from the
 * adapter's list.
 */
package app.follow2;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.nnkphbs.patriots.R;

public final class UnfollowClickListener implements View.OnClickListener {

    public final int position;
    public final String userId;
    public final FollowAdapter adapter;

    public UnfollowClickListener(FollowAdapter adapter, String userId, int position) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Unlike RemoveFollowerClickListener, no rate check runs before the dialog.
        View.OnClickListener yesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the signed-in user is the follower, so the entries removed are
                // Following/<me>/<them> and Followers/<them>/<me>.
                Home.getRootReference().child("Following").child(Home.getCurrentUserId()).child(userId).removeValue();

                Home.getRootReference().child("Followers")
                        .child(userId).child(Home.getCurrentUserId()).removeValue();

                // The unfollowed user loses a follower, and the signed-in user loses a following.
                UserProfileActivity.updateFollowersCount(userId, false);
                UserProfileActivity.updateFollowingCount(Home.getCurrentUserId(), false);

                // Removes the row at the bind-time position, then rebinds all rows.
                adapter.users.remove(position);
                adapter.notifyDataSetChanged();
            }
        };

        new DialogTwoButtons(adapter.context, "", adapter.context.getString(R.string.are_you_sure_unfollow),
                adapter.context.getString(R.string.cancel),
                adapter.context.getString(R.string.yes), null, yesListener).createAndShow();
    }
}
