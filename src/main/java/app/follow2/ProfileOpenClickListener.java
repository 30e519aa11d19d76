/*
 * Opens a user's profile when a row is tapped, after recording that user as a recent search entry.
 */
package app.follow2;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

import app.search.SearchFragment;

public final class ProfileOpenClickListener implements View.OnClickListener {
    public final String userId;
    public final String searchedUserId;
    public final FollowAdapter adapter;

    /**
     * FollowAdapter and UserNameListener pass the username second and the id third. So `userId`
     * holds the username, and `searchedUserId` holds the database id sent to the profile screen.
     */
    public ProfileOpenClickListener(FollowAdapter adapter, String userId, String searchedUserId) {
        this.adapter = adapter;
        this.userId = userId;
        this.searchedUserId = searchedUserId;
    }

    @Override
    public void onClick(View view) {
        // A failure while recording is printed and ignored, so the profile still opens.
        try {
           SearchFragment.addRecentUser(userId, adapter.context);
        }catch(Exception e){
            e.printStackTrace();
        }
        Intent i = new Intent(adapter.context, UserProfileActivity.class);
        i.putExtra("SearchedUserid", searchedUserId);
        adapter.context.startActivity(i);
    }
}
