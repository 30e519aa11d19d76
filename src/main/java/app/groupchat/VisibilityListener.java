/*
 * Sets a member row's verified badge from one read: an existing value shows it, and a missing one
 * sets it to GONE so it takes no layout space.
 */
package app.groupchat;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VisibilityListener implements ValueEventListener {
  public final SelectableMemberAdapter.SelectableMemberViewHolder holder;

  public VisibilityListener(SelectableMemberAdapter.SelectableMemberViewHolder holder) {
    this.holder = holder;
  }

  /**
   * A failed read leaves the badge in whatever state it already had.
   */
  @Override
  public final void onCancelled(DatabaseError databaseError) {

  }

  @Override
  public final void onDataChange(DataSnapshot datasnapshot) {
    if (datasnapshot.exists()) {
      holder.verifiedBadge.setVisibility(View.VISIBLE);
    } else {
      holder.verifiedBadge.setVisibility(View.GONE);
    }
  }
}
