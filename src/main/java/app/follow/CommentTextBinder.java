/*
 * Fills one follow-request row once the requester's username arrives from the database: it shows
 * the name, stores it in the adapter's shared username cache under the requester's key, and makes
 * the whole row open that user's profile when tapped.
 */
package app.follow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class CommentTextBinder implements ValueEventListener {
    public final FollowRequestAdapter adapter;
    public final FollowRequestAdapter.FollowRequestHolder holder;
    public final String key;

    public CommentTextBinder(FollowRequestAdapter followRequestAdapter, FollowRequestAdapter.FollowRequestHolder holder, String key) {
        this.adapter = followRequestAdapter;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // When the node is missing nothing changes, so the row keeps what it showed before and
        // gets no click listener.
        if (snapshot.exists()) {
            // Resource id 0 removes whatever background the row had before the name was loaded.
            holder.usernameView.setBackgroundResource(0);
            String s = snapshot.getValue().toString(); // username of request
            holder.usernameView.setText(s);
            FollowRequestAdapter.usernameCache.put(key, snapshot.getValue().toString());
            // set click listener
            FollowRequestAdapter followRequestAdapter = this.adapter;
            RecyclerView.ViewHolder viewHolder = this.holder;
            String str = key; // user id of request
            // The listener gets both the name and the key, so opening the profile needs no further
            // lookup.
            viewHolder.itemView.setOnClickListener(new OpenProfileClick(followRequestAdapter, s, str));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
