/*
 * Fills a member row's user name and full name views with the same string from one read. It clears
 * their backgrounds with setBackgroundResource(0) and stores the string in adapter.nameCache under
 * the user id. A missing value or a failed read shows "-" in both views.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class MemberStatusListener implements ValueEventListener {
  public final SelectableMemberAdapter adapter;
  public final SelectableMemberAdapter.SelectableMemberViewHolder holder;
  public final String userId;

  public MemberStatusListener(
      SelectableMemberAdapter adapter,
      SelectableMemberAdapter.SelectableMemberViewHolder holder,
      String userId
  ) {
    this.adapter = adapter;
    this.holder = holder;
    this.userId = userId;
  }

  @Override
  public final void onCancelled(@NonNull DatabaseError databaseError) {
    holder.userName.setText("-");
    holder.fullName.setText("-");
  }

  @Override
  public final void onDataChange(@NonNull DataSnapshot datasnapshot) {
    // Backgrounds are cleared only when data arrives; after a failed read they stay as they were
    // before.
    holder.userName.setBackgroundResource(0);
    holder.fullName.setBackgroundResource(0);

    if (datasnapshot.exists()) {
      holder.userName.setText(datasnapshot.getValue().toString());
      holder.fullName.setText(datasnapshot.getValue().toString());
      adapter.nameCache.put(userId, datasnapshot.getValue().toString());
    } else {
      holder.userName.setText("-");
      holder.fullName.setText("-");
    }
  }
}
