/*
 * Opens the profile of a follow requester. It first adds the first string to the search screen's
 * recent users, then starts UserProfileActivity with the second string as the SearchedUserid
 * extra.
 */
package app.follow;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

import app.search.SearchFragment;

public final class OpenProfileClick implements View.OnClickListener {

    public final FollowRequestAdapter adapter;
    public final String userId;
    public final String profileUserId;

    public OpenProfileClick(FollowRequestAdapter adapter, String userId, String profileUserId) {
        this.adapter = adapter;
        this.userId = userId;
        this.profileUserId = profileUserId;
    }

    @Override
    public void onClick(View view) {

        // A failure while recording the recent user is printed and ignored, so the profile still
        // opens.
        try {
            SearchFragment.addRecentUser(userId, adapter.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(adapter.activity, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", profileUserId);
        adapter.activity.startActivity(intent);
    }
}
