/*
 * Records a unique view of a photo in the realtime database. When the snapshot it receives does
 * not exist, it sets the user id under the photo's Views UIDs node and raises UniqueCount by one,
 * so the count changes only when this listener sees no existing data.
 */
package app.post.upload;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class PhotoViewCountListener implements ValueEventListener {
    public final String userId;
    public final String photoId;

    public PhotoViewCountListener(String photoId, String userId) {
        this.userId = userId;
        this.photoId = photoId;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            android.support.v4.media.b_2.a(Home.getRootReference()
                    .child("PhotoInteraction"), photoId, "Views", "UIDs")
                    .child(userId)
                    .setValue(true);

            android.support.v4.media.b_2.a(Home.getRootReference()
                    .child("PhotoInteraction"), photoId, "Views", "UniqueCount")
                    .setValue(ServerValue.increment(1));
        }
    }

    /**
     * A cancelled read is ignored, and no view is recorded.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) { }
}
