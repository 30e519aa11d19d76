/*
 * Handles a single read of a user's username node for a search row. When the node exists, it
 * clears the placeholder background, shows the value, and stores it in SearchAdapter.usernameCache
 * so that later binds skip the read.
 */
package app.brivelin;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameListener implements ValueEventListener {
    public final SearchAdapter.ResultViewHolder holder;
    public final String userId;

    public UsernameListener(SearchAdapter.ResultViewHolder resultViewHolder, String str) {
        this.holder = resultViewHolder;
        this.userId = str;
    }

    /**
     * A cancelled read leaves the blank placeholder in place and caches nothing.
     */
    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError error) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            this.holder.userNameView.setBackgroundResource(0);
            String s = snapshot.getValue().toString();
            this.holder.userNameView.setText(s);
            SearchAdapter.usernameCache.put(this.userId, snapshot.getValue().toString());
        }
    }
}
