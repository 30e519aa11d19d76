/*
 * Fills one search result row's two name views from a single-value read of a user's name. A found
 * string goes into both views and into the adapter's usernameCache under userId. A missing node
 * shows a dash in both.
 */
package search;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Handles a one-time username read for a search result row: shows the name and caches it.
 */
public final class SearchUsernameListener implements ValueEventListener {
    public final SearchResultsAdapter adapter;
    public final SearchResultsAdapter.SearchResultViewHolder holder;
    public final String userId;

    public SearchUsernameListener(SearchResultsAdapter adapter, SearchResultsAdapter.SearchResultViewHolder holder, String userId) {
        this.adapter = adapter;
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {
        // With the adapter's activity null, the result is dropped and the row keeps whatever it
        // showed.
        if (adapter.activity == null) {
            return;
        }
        // Resource 0 removes any background drawable, in both the found and the missing case.
        holder.userName.setBackgroundResource(0);
        holder.fullName.setBackgroundResource(0);
        if (snapshot.exists()) {
            String name = snapshot.getValue(String.class);
            holder.userName.setText(name);
            holder.fullName.setText(name);
            adapter.usernameCache.put(userId, name);
        } else {
            holder.userName.setText("-");
            holder.fullName.setText("-");
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
