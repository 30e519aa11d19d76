/*
 * Opens UserProfileActivity for one muted user, started from the adapter's context with the user
 * id in the "SearchedUserid" extra; MutedUsersAdapter attaches it only to non-group rows.
 */
package accounts.switching;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final MutedUsersAdapter adapter;
    public final String userId;

    public OpenProfileClickListener(MutedUsersAdapter mutedUsersAdapter, String uid) {
        this.adapter = mutedUsersAdapter;
        this.userId = uid;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", this.userId);
        this.adapter.context.startActivity(intent);
    }
}
