/*
 * Load listener that reveals the media container and image view once the post's image has loaded.
 * On failure it leaves both views as they were.
 */
package app.comments;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.loading.LoadListener;

public final class PhotoVisibilityCallback implements LoadListener<Drawable> {

    public final PostBinder post;

    public PhotoVisibilityCallback(PostBinder post) {
        this.post = post;
    }

    @Override
    public final void onLoaded(Drawable resource) {
        // The container is shown as well as the image, because a visible image inside a hidden
        // container would not appear.
        post.mediaContainer.setVisibility(View.VISIBLE);
        post.mediaImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {

    }

}
