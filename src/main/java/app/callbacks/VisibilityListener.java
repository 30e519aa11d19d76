/*
 * Shows a row's verified badge when a database lookup finds data and hides it when it finds none.
 * The constructor stores the new listener as the badge's tag, so only the listener created last
 * for a holder can change the badge. A cancelled lookup leaves the badge as it was.
 */
package app.callbacks;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VisibilityListener implements ValueEventListener {

    public final LikeNotificationAdapter.ItemViewHolder holder;

    public VisibilityListener(LikeNotificationAdapter.ItemViewHolder holder) {
        this.holder = holder;
        holder.verifiedBadge.setTag(this);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A lookup superseded by a newer bind of the same recycled row is ignored.
        if (holder.verifiedBadge.getTag() != this) {
            return;
        }
        if (dataSnapshot.exists()) {
            holder.verifiedBadge.setVisibility(View.VISIBLE);
        } else {
            holder.verifiedBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
