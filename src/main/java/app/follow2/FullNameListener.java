/*
 * One-shot callback that puts a fetched full name into a row and caches it in
 * FollowAdapter.fullNameCache under the row's user id.
 */
package app.follow2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class FullNameListener implements ValueEventListener {
    public final FollowAdapter.ItemViewHolder holder;
    public final String userId;

    public FullNameListener(FollowAdapter.ItemViewHolder holder, String userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing node, or a cancelled read (onCancelled is empty), leaves the placeholder bar
        // showing and caches nothing, so the next bind fetches again.
        if(snapshot.exists()){
            String fullName = snapshot.getValue().toString();
            holder.fullName.setBackgroundResource(0);
            holder.fullName.setText(fullName);
            FollowAdapter.fullNameCache.put(userId, fullName);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
