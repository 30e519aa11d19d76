/*
 * One-shot callback that fills a row's username and caches it in FollowAdapter.usernameCache. Only
 * after that does it make the row open the profile on tap.
 */
package app.follow2;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class UserNameListener implements ValueEventListener {
    public final String userId;
    public final FollowAdapter.ItemViewHolder holder;
    public final FollowAdapter adapter;

    public UserNameListener(final FollowAdapter adapter, final FollowAdapter.ItemViewHolder holder, final String userId) {
        this.adapter = adapter;
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // If the node is missing, the placeholder stays and this listener sets no click handler.
        if (snapshot.exists()) {
            holder.userName.setBackgroundResource(0);

            final String text = snapshot.getValue().toString();
            holder.userName.setText(text);
            FollowAdapter.usernameCache.put(userId, text);

            // The username is passed before the id, matching ProfileOpenClickListener's
            // constructor order.
            holder.itemView.setOnClickListener(new ProfileOpenClickListener(adapter, text, userId));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {}
}
