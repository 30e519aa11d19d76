/*
 * Fills a group row's name from one database read and stores a found name in the adapter's
 * nameCache under groupId. A missing name shows "-" and is not cached.
 */
package app.chat2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameLoadListener implements ValueEventListener {
    public final GroupListAdapter adapter;
    public final GroupListAdapter.GroupViewHolder viewHolder;
    public final String groupId;

    public UsernameLoadListener(GroupListAdapter adapter, GroupListAdapter.GroupViewHolder viewHolder, String groupId) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.groupId = groupId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot usernameDatasnapshot) {
        // Clears the placeholder background before any text is set, whether or not the name
        // exists.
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
