/*
 * Holds the arguments of one media load and, when invoked, passes them to loader.loadImage with
 * mode 2 and false as the last argument. It differs from PhotoLoadCallback only in that mode
 * number.
 */
package app.callbacks;

import android.net.Uri;
import android.widget.ImageView;

/** Callback that loads the selected media into the view (mode 2). */
public final class VideoLoadCallback extends SimpleCallback {

    public final ImagePickerActivity loader;
    public final Uri uri;
    public final ImagePickCallback target;
    public final boolean fullSize;
    public final boolean wasShown;
    /**
     * Width comes before height here, matching the order used in the loadImage call.
     */
    public final int height;
    public final int width;
    public final ImageView imageView;

    public VideoLoadCallback(ImagePickerActivity loader, ImageView imageView, ImagePickCallback target, int width, int height, boolean fullSize, Uri uri) {
        this.loader = loader;
        this.imageView = imageView;
        this.target = target;
        // Always false; it is set in the constructor and not read here.
        this.wasShown = false;
        this.width = width;
        this.height = height;
        this.fullSize = fullSize;
        this.uri = uri;
    }

    @Override
    public final void einfachesCallback() {
        // Mode 2 is the only value that sets this class apart from PhotoLoadCallback.
        loader.loadImage(imageView, target, width, height, fullSize, 2, uri, false);
    }
}
