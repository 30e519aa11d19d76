/*
 * When the thumbnail upload succeeds, stores its download URI on the uploader and moves on to the
 * start-frame upload, the next step of the chain.
 */
package app.post.upload;

import android.net.Uri;

import callbacks.CommentCallback;

public final class ThumbnailUploadCallback extends CommentCallback<Uri> {
    public final MediaUploader uploader;

    public ThumbnailUploadCallback(MediaUploader uploader) {
        this.uploader = uploader;
    }

    @Override public void einfachesCallback(Uri uri) {
        uploader.thumbnailUri = uri;
        uploader.uploadPreviewFrame();
    }
}
