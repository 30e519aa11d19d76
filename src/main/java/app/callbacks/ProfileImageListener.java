/*
 * Loads a profile image into a row's ImageView after a single Firebase value arrives, tagging the
 * view with the newest listener so that a result arriving after the row was rebound is dropped.
 */
package app.callbacks;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.imageloader.ActivityHelper;
import app.imageloader.ImageLoader;

public final class ProfileImageListener implements ValueEventListener {

    public final LikeNotificationAdapter owner;
    public final ImageView imageView;

    public ProfileImageListener(LikeNotificationAdapter owner, ImageView imageView) {

        this.owner = owner;
        this.imageView = imageView;
        // Each new listener overwrites the tag, so only the most recent lookup for this view may
        // load into it.
        imageView.setTag(this);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

        // A lookup superseded by a newer bind of the same recycled row is ignored.
        if (dataSnapshot.exists() && imageView.getTag() == this) {

            // The stored value is converted with toString, so any non-string value is used in its
            // string form; it is then passed on with argument 3.
            String url = dataSnapshot.getValue().toString();
            String finalUrl = com.appodeal.ads.networking.a_2.d(url, 3);

            // Loading goes through runWhenReady on the owning adapter's context.
            ActivityHelper.runWhenReady(owner.context, () -> ImageLoader.load(
                    owner.context, finalUrl, 1, imageView, false, false));
        }
    }

    /**
     * A cancelled read leaves the image view as it is.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) { }
}
