/*
 * Handles a single read of a comment author's username. When the value exists, the listener clears
 * the row's username background, caches the name under the comment's user id and then restyles and
 * binds the row. Missing data or a cancelled read leaves the row unchanged.
 */
package app.callbacks;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class NameLoadListener implements ValueEventListener {

    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder item;

    public NameLoadListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (!dataSnapshot.exists()) return;

        item.usernameView.setBackgroundResource(0);

        String username = dataSnapshot.getValue(String.class);

        // im cache speichern
        adapter.usernameCache.put(item.comment.getUserID(), username);

        adapter.styleCreatorHighlight(item);
        adapter.bindCommentText(item, username);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {}
}
