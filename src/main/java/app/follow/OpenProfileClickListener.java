/*
 * Opens the profile screen for one blocked user by starting UserProfileActivity from the adapter's
 * context, with the user's id as an extra.
 */
package app.follow;

import android.content.Intent;

public final class OpenProfileClickListener implements android.view.View.OnClickListener {
    public final String userId;
    public final BlockedUsersAdapter adapter;

    @Override
    public final void onClick(android.view.View v) {
        Intent profileIntent = new Intent(adapter.context, com.evrovan.media.odomamedia.profile.UserProfileActivity.class);
        // Intent extra keys are case-sensitive, so "SearchedUserid" and "SearchedUserId" would be
        // separate keys.
        profileIntent.putExtra("SearchedUserid", userId);
        adapter.context.startActivity(profileIntent);
    }

    public OpenProfileClickListener(BlockedUsersAdapter adapter, String userId) {
        super();
        this.adapter = adapter;
        this.userId = userId;
    }

}
