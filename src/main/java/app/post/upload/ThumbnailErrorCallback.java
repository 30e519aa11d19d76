/*
 * Handles a failed thumbnail upload by passing the exception to the uploader's error callback,
 * then going on to the start-frame upload so a result is still delivered.
 */
package app.post.upload;

import callbacks.CommentCallback;

public final class ThumbnailErrorCallback extends CommentCallback<Exception> {
    public final MediaUploader uploader;

    public ThumbnailErrorCallback(MediaUploader uploader) {
        this.uploader = uploader;
    }
    @Override
    public void einfachesCallback(Exception result) {
        uploader.errorCallback.einfachesCallback(result);
        MediaUploader.startPreviewFrameUpload(uploader);
    }


}
