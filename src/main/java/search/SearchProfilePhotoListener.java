/*
 * Takes one search result row's profilePhoto value, passes it through a helper call, and has Glide
 * load the result into the row's avatar.
 */
package search;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;

/**
 * Handles a one-time profilePhoto read for a search result row and loads it into the avatar.
 */
public final class SearchProfilePhotoListener implements ValueEventListener {
    public final SearchResultsAdapter adapter;
    public final SearchResultsAdapter.SearchResultViewHolder holder;

    public SearchProfilePhotoListener(SearchResultsAdapter adapter, SearchResultsAdapter.SearchResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {
        // Any failure while reading or preparing the value is printed, and the avatar keeps its
        // current image.
        try {
            final String photoUrl = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 3);
            // The load is posted through the adapter's activity so that Glide's into call runs on
            // the UI thread.
            ActivityHelper.runOnUiThread(adapter.activity, () -> Glide.with(holder.avatar).load(photoUrl).into(holder.avatar));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cancelled read loads nothing, so the avatar keeps what it showed.
     */
    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
