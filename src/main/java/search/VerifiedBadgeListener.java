package search;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Only the existence of a verifiedusers entry decides the badge, not its value.
 */
public final class VerifiedBadgeListener implements ValueEventListener {
    public final LikesAdapter.UserViewHolder holder;

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }

    public VerifiedBadgeListener(LikesAdapter.UserViewHolder holder) {
        this.holder = holder;
        holder.verifiedBadge.setTag(this);
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Both branches set visibility, and a lookup superseded by a newer one for the same holder
        // is ignored, so a recycled holder never keeps the previous user's badge state.
        if (holder.verifiedBadge.getTag() != this) {
            return;
        }
        if (snapshot.exists()) {
            holder.verifiedBadge.setVisibility(View.VISIBLE);
        } else {
            holder.verifiedBadge.setVisibility(View.GONE);
        }
    }
}
