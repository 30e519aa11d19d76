package search;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows a search result row's verified badge when the user has a verifiedusers entry.
 */
public final class SearchVerifiedBadgeListener implements ValueEventListener {
    public final SearchResultsAdapter.SearchResultViewHolder holder;

    public SearchVerifiedBadgeListener(SearchResultsAdapter.SearchResultViewHolder holder) {
        this.holder = holder;
        // Tagging the badge with this listener marks it as the holder's newest lookup;
        // onDataChange compares against this tag.
        holder.verifiedBadge.setTag(this);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {
        // A lookup superseded by a newer one for the same recycled holder is ignored.
        if (holder.verifiedBadge.getTag() != this) {
            return;
        }
        // A missing verifiedusers entry hides the badge, so a recycled row never keeps the
        // previous user's badge.
        holder.verifiedBadge.setVisibility(snapshot.exists() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
