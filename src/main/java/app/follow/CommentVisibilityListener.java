/*
 * Shows or hides a follow-request row's verified marker depending only on whether the watched
 * database node exists; the node's value is never read.
 */
package app.follow;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class CommentVisibilityListener implements ValueEventListener {
    public final FollowRequestAdapter.FollowRequestHolder holder;

    public CommentVisibilityListener(FollowRequestAdapter.FollowRequestHolder followRequestHolder) {
        this.holder = followRequestHolder;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            holder.verifiedView.setVisibility(View.VISIBLE);
        } else {
            holder.verifiedView.setVisibility(View.GONE);
        }
    }

    /**
     * A failed read leaves the marker at its current visibility.
     */
    @Override
    public void onCancelled(DatabaseError error) {

    }
}
