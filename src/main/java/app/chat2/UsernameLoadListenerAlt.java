/*
 * Same steps as UsernameLoadListener. It writes a group's name into the row's nameText and caches
 * it by groupId only when the node exists; otherwise it shows "-".
 */
package app.chat2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameLoadListenerAlt implements ValueEventListener {
    public final GroupListAdapter adapter;
    public final GroupListAdapter.GroupViewHolder viewHolder;
    public final String groupId;

    public UsernameLoadListenerAlt(GroupListAdapter adapter, GroupListAdapter.GroupViewHolder viewHolder, String groupId) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.groupId = groupId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot usernameDatasnapshot) {
        // The placeholder background is removed first, so the bar disappears on both the found and
        // the missing path.
        viewHolder.nameText.setBackgroundResource(0);
        if (usernameDatasnapshot.exists()) {
            // Name gefunden
            viewHolder.nameText.setText(usernameDatasnapshot.getValue().toString());

            // Speichere den Namen im Cache
            adapter.nameCache.put(groupId, usernameDatasnapshot.getValue().toString());
        } else {
            viewHolder.nameText.setText("-");
        }
    }
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // Handle error
        viewHolder.nameText.setText("-");
    }
}
