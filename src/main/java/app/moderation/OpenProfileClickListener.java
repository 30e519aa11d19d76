/*
 * Click handler for a reporter row that starts UserProfileActivity from the adapter's context. It
 * passes the row's user id under the extra key "SearchedUserid", and the receiver must look it up
 * with that exact key.
 */
package app.moderation;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final ReporterListAdapter adapter;
    public final String userId;

    public OpenProfileClickListener(ReporterListAdapter reporterListAdapter, String str) {
        this.adapter = reporterListAdapter;
        this.userId = str;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, UserProfileActivity.class);
        intent.putExtra("SearchedUserid", userId);
        adapter.context.startActivity(intent);
    }
}
