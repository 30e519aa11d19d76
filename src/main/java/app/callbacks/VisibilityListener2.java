/*
 * Shows a comment row's verified badge when the read finds a value at the listened location, and
 * hides it with GONE, taking no space, when nothing is there.
 */
package app.callbacks;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VisibilityListener2 implements ValueEventListener {

    public final CommentAdapter.CommentViewHolder holder;

    public VisibilityListener2(CommentAdapter.CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()){
            holder.verifiedBadge.setVisibility(View.VISIBLE);
        } else {
            holder.verifiedBadge.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelled read leaves the badge in whatever visibility it already had.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
