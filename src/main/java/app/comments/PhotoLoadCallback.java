/*
 * Load listener that, once the post's image has loaded, queues that photo's id with PhotoViewTask.
 * A failed load queues nothing.
 */
package app.comments;

import android.graphics.drawable.Drawable;

import app.loading.LoadListener;
import app.scoring.PhotoViewTask;

public final class PhotoLoadCallback implements LoadListener<Drawable> {

    public final PostBinder post;

    public PhotoLoadCallback(PostBinder post) {
        this.post = post;
    }

    @Override
    public final void onLoaded(Drawable resource) {
        // Queue a view for this photo once its image has loaded
        String photoId = post.post.getPhotoID();
        // Only the id is taken from the post; the loaded drawable itself is not used.
        PhotoViewTask.enqueue(photoId);
    }

    @Override
    public final void onFailed() {

    }


}
