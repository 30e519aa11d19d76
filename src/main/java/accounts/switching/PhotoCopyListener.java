/*
 * Copies one user's photos between two database roots and counts progress on a FIXXJETZT loader.
 * The snapshot's child keys are photo ids; for each, the Photo under MAGA/Photo on getDatabaseRoot
 * is read, then written under Photo on getRootReference and flagged true under UserPostList for
 * this user. Per-photo outcomes, whether copied, missing, failed or cancelled, call onChildHandled
 * with the total id count, and copiedCount grows only on a copy.
 */
package accounts.switching;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.settings.FIXXJETZT;
import app.models.Photo;

public final class PhotoCopyListener implements ValueEventListener {
    public final FIXXJETZT loader;
    public final String userId;

    public PhotoCopyListener(FIXXJETZT loader, String uid) {
        this.loader = loader;
        this.userId = uid;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError value) {
        // A cancelled list read reports zero photos, the same as a missing list.
        this.loader.onChildHandled(0L);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot value) {
        if (!value.exists()) {
            this.loader.onChildHandled(0L);
            return;
        }

        // Captured once so every per-photo callback reports the same total; with three ids, each
        // of the three reads reports 3.
        long totalPostCount = value.getChildrenCount();

        // All reads are started in this loop without waiting, so their callbacks can finish in any
        // order.
        for (DataSnapshot snap : value.getChildren()) {
            try {
                String photoId = snap.getKey();
                Home.getDatabaseRoot().child("MAGA").child("Photo").child(photoId)
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public final void onDataChange(@NonNull DataSnapshot value) {
                                try {
                                    Photo photo = value.getValue(Photo.class);
                                    // A photo id with no stored Photo counts as handled but not
                                    // copied.
                                    if (photo == null) {
                                        PhotoCopyListener.this.loader.onChildHandled(totalPostCount);
                                        return;
                                    }
                                    Home.getRootReference().child("Photo").child(photoId).setValue(photo);
                                    Home.getRootReference().child("UserPostList").child(PhotoCopyListener.this.userId).child(photoId).setValue(true);

                                    // Incremented before onChildHandled, so that call already sees
                                    // this copy in copiedCount.
                                    PhotoCopyListener.this.loader.copiedCount++;
                                    PhotoCopyListener.this.loader.onChildHandled(totalPostCount);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    PhotoCopyListener.this.loader.onChildHandled(totalPostCount);
                                }
                            }

                            @Override
                            public final void onCancelled(@NonNull DatabaseError value) {
                                PhotoCopyListener.this.loader.onChildHandled(totalPostCount);
                            }
                        });
            } catch (Exception ex) {
                ex.printStackTrace();
                this.loader.onChildHandled(totalPostCount);
            }
        }
    }
}
