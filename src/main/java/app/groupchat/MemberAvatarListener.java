/*
 * Fills a member row's picture after a read finishes. An existing value is turned into a string
 * and passed through a_2.d with 3. The result is posted with the view holder and 5 as a
 * DispatchedRunnable on the UI thread of the adapter's context. Missing data or a failed read
 * leaves the row as it was.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.lambdas.DispatchedRunnable;
import app.imageloader.ActivityHelper;

public final class MemberAvatarListener implements ValueEventListener {
  public final SelectableMemberAdapter adapter;
  public final SelectableMemberAdapter.SelectableMemberViewHolder holder;

  public MemberAvatarListener(
      SelectableMemberAdapter adapter,
      SelectableMemberAdapter.SelectableMemberViewHolder holder
  ) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onCancelled(@NonNull DatabaseError databaseError) {}

  @Override
  public final void onDataChange(@NonNull DataSnapshot datasnapshot) {
    if (datasnapshot.exists()) {
      String photoUrl =
          com.appodeal.ads.networking.a_2.d(datasnapshot.getValue().toString(), 3);

      ActivityHelper.runOnUiThread(adapter.context,
          new DispatchedRunnable(photoUrl, holder, 5));
    }
  }
}
