/*
 * One-shot callback for a row's profilePhoto node. When the node exists, its string value goes
 * through a helper call and then, together with the holder, into a task run through
 * ActivityHelper.runWithContext on the adapter's context.
 */
package app.follow2;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.dispatch.r_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;

public final class ProfilePhotoListener implements ValueEventListener {
    public final FollowAdapter.ItemViewHolder holder;
    public final FollowAdapter adapter;

    public ProfilePhotoListener(FollowAdapter adapter, FollowAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing node or a cancelled read starts no image work.
        if (snapshot.exists()) {
            String url = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 3);
            ActivityHelper.runWithContext(adapter.context, new r_2(url, holder, 5));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
