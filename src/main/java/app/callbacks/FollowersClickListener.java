/*
 * On click, starts the FollowersFollowing screen from the adapter's activity. It passes the user
 * id from the adapter, plus the username and both counts from its profile.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.followerfollowing.FollowersFollowing;

public class FollowersClickListener implements View.OnClickListener {

    public final ProfileGridAdapter holder;

    public FollowersClickListener(ProfileGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent followersFollowingIntent = new Intent(holder.activity, FollowersFollowing.class);
        followersFollowingIntent.putExtra("userID", holder.userId);
        followersFollowingIntent.putExtra("username", holder.profile.getUsername());
        followersFollowingIntent.putExtra("followersCount", holder.profile.getFollowerCount());
        followersFollowingIntent.putExtra("followingsCount", holder.profile.getFollowingCount());
        // This is the only extra that differs from FollowingClickListener, which sends the same
        // intent with false.
        followersFollowingIntent.putExtra("istFollowers", true);
        holder.activity.startActivity(followersFollowingIntent);
    }

}
