/*
 * Loads a follow requester's avatar into a FollowRequestAdapter row once the profilePhoto node has
 * been read. When the node exists, its string value goes through a_2.d with argument 3. The
 * result, the holder and the value 5 are then wrapped in q0_2 and handed to ActivityHelper.load
 * with the adapter's activity. A missing node or a failed read leaves the avatar unchanged.
 */
package app.follow;

import androidx.annotation.NonNull;

import app.imageloader.ActivityHelper;
import com.applovin.exoplayer2.dispatch.q0_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ProfilePhotoListener implements ValueEventListener {

    public final FollowRequestAdapter adapter;
    public final FollowRequestAdapter.FollowRequestHolder holder;

    public ProfilePhotoListener(FollowRequestAdapter adapter, FollowRequestAdapter.FollowRequestHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            String imageUrl = com.appodeal.ads.networking.a_2.d(dataSnapshot.getValue(String.class), 3);
            ActivityHelper.load(adapter.activity, new q0_2(imageUrl, holder, 5));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
