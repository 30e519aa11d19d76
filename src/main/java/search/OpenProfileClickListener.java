/*
 * Handles a click on a LikesAdapter row for one user id. A set adapter callback gets the id.
 * Otherwise UserProfileActivity starts with the id under the "SearchedUserid" extra.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {

    public final String userId;
    public final LikesAdapter adapter;

    public OpenProfileClickListener(LikesAdapter adapter, String userId) {
        this.adapter = adapter;
        this.userId = userId;

    }

    @Override
    public final void onClick(View view) {

        if (adapter.callback != null) {
            adapter.callback.einfachesCallback(userId);
        } else {

            // With neither callback nor activity set, the click does nothing.
            if (adapter.activity == null) {
                return;
            }

            Intent userProfile = new Intent(adapter.activity, UserProfileActivity.class);
            userProfile.putExtra("SearchedUserid", userId);
            adapter.activity.startActivity(userProfile);
        }
    }
}
