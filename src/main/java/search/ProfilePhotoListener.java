/*
 * Applies the result of one profile photo lookup to a LikesAdapter row. The constructor tags the
 * avatar view with this listener, so the most recently created listener for a holder is the only
 * one whose result is used. The converted photo string and the holder go to an IndexedRunnable run
 * through the adapter's activity.
 */
package search;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;
import app.runnables.IndexedRunnable;

public final class ProfilePhotoListener implements ValueEventListener {
    public final LikesAdapter.UserViewHolder holder;
    public final LikesAdapter adapter;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    public ProfilePhotoListener(LikesAdapter adapter, LikesAdapter.UserViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        // Tagging here means that creating a listener for the next bind invalidates this one.
        holder.avatar.setTag(this);
    }

    @Override
    public final void onDataChange(@NonNull final DataSnapshot snapshot) {
        // A lookup superseded by a newer bind of the same recycled row is ignored.
        if (holder.avatar.getTag() != this) {
            return;
        }
        // Any exception thrown while reading or converting the value is printed and dropped,
        // leaving the avatar as it was. A cancelled lookup also changes nothing.
        try {

            final String photoUrl = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 3);

            ActivityHelper.runOnUiThread(this.adapter.activity, new IndexedRunnable(photoUrl, this.holder, 6));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
