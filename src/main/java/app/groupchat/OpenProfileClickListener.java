/*
 * Click handler that opens UserProfileActivity for the stored user id, passed as the
 * SearchedUserid extra and launched from the adapter's context.
 */
package app.groupchat;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

public final class OpenProfileClickListener implements View.OnClickListener {
  public final SelectableMemberAdapter adapter;
  public final String userId;

  public OpenProfileClickListener(SelectableMemberAdapter adapter, String userId) {
    this.adapter = adapter;
    this.userId = userId;
  }

  @Override
  public final void onClick(View view) {
    final Intent intent = new Intent(adapter.context, UserProfileActivity.class);
    intent.putExtra("SearchedUserid", userId);
    adapter.context.startActivity(intent);
  }
}
