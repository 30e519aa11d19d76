package app.callbacks;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * A post link: the post's image path tells whether the post still exists. An existing post opens
 * in the immersive viewer, a deleted one shows an error.
 */
public final class PhotoListener implements ValueEventListener {

    public final String postId;
    public final BaseActivity activity;

    public PhotoListener(String postId, BaseActivity activity) {
        this.postId = postId;
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // Only whether the path exists counts; the stored image value is not read.
        if (snapshot.exists()) {
            // true selects the immersive viewer.
            LinkOpener.openPost(postId, activity, true);
        } else {
            ToastUsus.showError(activity);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        // A failed or refused read looks the same to the user as a deleted post.
        ToastUsus.showError(activity);
    }
}
