/*
 * Applies one username lookup to a LikesAdapter row and records the found name in the adapter's
 * usernameCache. The constructor tags the holder's userName view with this listener. onDataChange
 * then acts only for the latest listener created for that holder.
 */
package search;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UsernameListener implements ValueEventListener {
    public final LikesAdapter.UserViewHolder holder;
    public final String userId;
    public final LikesAdapter adapter;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public UsernameListener(LikesAdapter adapter, LikesAdapter.UserViewHolder holder, String userId) {
        this.adapter = adapter;
        this.holder = holder;
        this.userId = userId;
        holder.userName.setTag(this);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {

        // With no activity set, or once a newer bind of the recycled row has superseded this
        // lookup, the row is left untouched.
        if (adapter.activity == null || holder.userName.getTag() != this) {
            return;
        }

        // Both placeholder bars are cleared whether or not the user exists.
        holder.userName.setBackgroundResource(0);
        holder.fullName.setBackgroundResource(0);

        if (snapshot.exists()) {
            holder.userName.setText((String) snapshot.getValue(String.class));
            holder.fullName.setText((String) snapshot.getValue(String.class));
            // Only existing users are cached, so a missing user is fetched again on every bind.
            adapter.usernameCache.put(userId, (String) snapshot.getValue(String.class));
        } else {
            // A missing user shows "-" in both views.
            holder.userName.setText("-");
            holder.fullName.setText("-");
        }

    }
}
