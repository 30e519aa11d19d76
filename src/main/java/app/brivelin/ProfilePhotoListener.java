/*
 * Handles a single read of a user's profilePhoto node for a search row. When the node exists, its
 * string value and 3 are passed to a_2.d. The result goes, with the row holder, into a q0_2 built
 * with 3, which is handed to ActivityHelper.runOnActivity together with the adapter's context.
 */
package app.brivelin;

import android.content.Context;

import androidx.annotation.NonNull;

import app.imageloader.ActivityHelper;
import com.applovin.exoplayer2.dispatch.q0_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ProfilePhotoListener implements ValueEventListener {
    public final SearchAdapter adapter;
    public final SearchAdapter.ResultViewHolder holder;

    public ProfilePhotoListener(SearchAdapter searchAdapter, SearchAdapter.ResultViewHolder resultViewHolder) {
        this.adapter = searchAdapter;
        this.holder = resultViewHolder;
    }

    /**
     * A cancelled read leaves the avatar as it was.
     */
    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError error) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing node also leaves the avatar unchanged, and nothing is cached for photos.
        if (snapshot.exists()) {
            String photo = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 3);
            Context context = this.adapter.context;
            SearchAdapter.ResultViewHolder viewHolder = this.holder;
            ActivityHelper.runOnActivity(context, new q0_2(photo, viewHolder, 3));
        }
    }
}
