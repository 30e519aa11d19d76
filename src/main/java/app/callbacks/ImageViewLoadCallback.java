/*
 * A SimpleCallback that, when fired, reruns ImagePickerActivity.loadImage with the stored view,
 * listener, aspect ratio, crop flag and Uri. It uses media type 3 and treats the Uri as an image.
 */
package app.callbacks;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewLoadCallback extends SimpleCallback {
    public final boolean cropEnabled;
    public final int aspectX;
    public final int aspectY;
    public final ImagePickCallback resultListener;
    public final ImageView imageView;
    public final ImagePickerActivity picker;
    public final boolean odomaPost;
    public final Uri uri;

    public ImageViewLoadCallback(ImagePickerActivity imagePickerActivity, ImageView imageView,
            ImagePickCallback imagePickCallback, int i, int i2, boolean z, Uri uri) {
        this.picker = imagePickerActivity;
        this.imageView = imageView;
        this.resultListener = imagePickCallback;
        // This field stays false whatever is passed in. The constructor's boolean goes to
        // odomaPost, which is what loadImage receives as cropEnabled.
        this.cropEnabled = false;
        this.aspectX = i;
        this.aspectY = i2;
        this.odomaPost = z;
        this.uri = uri;
    }

    @Override
    public final void einfachesCallback() {
        this.picker.loadImage(this.imageView, this.resultListener, this.aspectX, this.aspectY, this.odomaPost,
                3, this.uri, false);
    }
}
