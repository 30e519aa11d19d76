/*
 * Opens UserProfileActivity for a clicked search result. It passes the user id in the
 * "SearchedUserid" extra and starts the activity from the adapter's context.
 */
package app.brivelin;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class UserProfileClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    public final String userId;

    public UserProfileClickListener(SearchAdapter searchAdapter, String str) {
        this.adapter = searchAdapter;
        this.userId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", userId);
        adapter.context.startActivity(intent);
    }
}
