/*
 * Uploads a local video to Firebase Storage, then tries to add two still images taken from it, and
 * hands the download URIs to the caller in one PreviewUris. uploadVideo starts the chain. Once the
 * video's download URI arrives, a frame a quarter of the way in is uploaded as the thumbnail.
 * After that, whether or not it succeeded, uploadPreviewFrame uploads a frame at time zero. The
 * three mutable URI fields are the state filled in along the way, and any never set stays null in
 * the result. Image upload errors go to errorCallback and the chain still delivers a result, while
 * a failed video upload ends with errorCallback alone.
 */
package app.post.upload;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.firebase.storage.StorageReference;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.nnkphbs.patriots.R;

import callbacks.CommentCallback;
import app.media.VideoFrameExtractor;

public final class MediaUploader {
    public final BaseActivity activity;
    public final CommentCallback<PreviewUris> resultCallback;
    public final CommentCallback<Exception> errorCallback;
    public final StorageReference storageRef;
    public final Uri localVideoUri;
    /**
     * Length of the local video in milliseconds; uploadVideo halves it to choose the thumbnail
     * time.
     */
    public final long durationMs;
    /**
     * These three are filled in by the upload callbacks as each upload finishes and are read when
     * a PreviewUris is built, so each stays null until its own upload succeeds.
     */
    public Uri videoUri;
    public Uri thumbnailUri;
    public Uri frameUri;

    public MediaUploader(@NonNull BaseActivity activity,
                         @NonNull Uri localVideoUri,
                         @NonNull StorageReference storageRef,
                         @NonNull CommentCallback<PreviewUris> resultCallback,
                         @NonNull CommentCallback<Exception> errorCallback,
                         long durationMs) {
        this.activity = activity;
        this.localVideoUri = localVideoUri;
        this.storageRef = storageRef;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
        this.durationMs = durationMs;
    }

    /**
     * Packs whatever URIs are set so far into a PreviewUris and passes it to resultCallback;
     * fields never filled arrive as null.
     */
    public void deliverResult() {
        PreviewUris result = new PreviewUris(videoUri, thumbnailUri, frameUri);
        resultCallback.einfachesCallback(result);
    }

    /**
     * On API 29 and later it tries the frame extractor first and uses MediaMetadataRetriever only when
     * that returns null.
     */
    public Bitmap createThumbnail(long timeMs) {
        Bitmap thumb = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both paths halve timeMs, so a call with 4000 reads the frame at 2000 ms here.
            thumb = VideoFrameExtractor.extractFrame(activity, localVideoUri, timeMs / 2);
        }
        if (thumb == null) {
            // The retriever takes microseconds, and the division comes before the multiplication,
            // so 4001 becomes 2000 ms and then 2,000,000 µs.
            thumb = retrieveFrame(timeMs / 2 * 1000);
        }
        return thumb;
    }

    /**
     * Returns the sync frame closest to timeUs, or null if the retriever cannot read the source or
     * throws. The retriever is released in the finally block, and a failure during release is
     * ignored so it cannot replace the returned value.
     */
    private Bitmap retrieveFrame(long timeUs) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, localVideoUri);
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void uploadVideo() {
        CommentCallback<Uri> videoCb = new CommentCallback<>() {
            @Override public void einfachesCallback(Uri uri) {
                // The video URI is recorded first so that every later PreviewUris, including the
                // fallback ones, carries it.
                videoUri = uri;
                // Example: a 10,000 ms video gives offset 5000, and createThumbnail halves it
                // again, so the thumbnail is read at 2500 ms.
                long offset = durationMs / 2;
                Bitmap thumb = createThumbnail(offset);
                // No frame could be read, so the thumbnail step is skipped and the chain goes
                // straight to the start-frame upload.
                if (thumb == null) {
                    uploadPreviewFrame();
                } else {
                    String thumbName = com.appodeal.ads.networking.a_2.e("thumbnail");
                    // The thumbnail is stored as a child of storageRef, and both its success and
                    // error callbacks continue to uploadPreviewFrame.
                    StorageReference thumbRef = storageRef.child(thumbName);
                    ImageUploader thumbUploader = new ImageUploader(
                            activity, thumb, thumbRef,
                            new ThumbnailUploadCallback(MediaUploader.this),
                            new ThumbnailErrorCallback(MediaUploader.this),
                            activity.getString(R.string.Thumbnail)
                    );
                    thumbUploader.upload();
                }
            }
        };
        // A failed video upload only reports the error; no images are uploaded and resultCallback
        // is not called.
        CommentCallback<Exception> videoErrCb = new CommentCallback<>() {
            @Override public void einfachesCallback(Exception e) {
                errorCallback.einfachesCallback(e);
            }
        };

        StorageReference videoRef = storageRef.child("video");
        UploadJob job = new UploadJob(
                activity, localVideoUri, videoRef,
                videoCb, videoErrCb,
                activity.getString(R.string.Video)
        );
        // The dialog is shown before putFile so UploadProgressListener can update it and
        // UploadCompleteListener can dismiss it; both reach it through the job.
        job.progressDialog = new DialogWarte(activity, activity.getString(R.string.Uploading));
        job.progressDialog.createAndShow();
        job.storageRef.putFile(job.localUri)
                .addOnCompleteListener(new UploadCompleteListener(job))
                .addOnProgressListener(new UploadProgressListener(job));
    }

    public void uploadPreviewFrame() {
        // Passing 0 means createThumbnail halves zero, so the frame is read at the very start of
        // the video.
        Bitmap frame = createThumbnail(0);
        if (frame == null) {
            // No start frame could be read, so what has been gathered is delivered with frameUri
            // still null.
            PreviewUris partial = new PreviewUris(videoUri, thumbnailUri, frameUri);
            resultCallback.einfachesCallback(partial);
        } else {
            String frameName = com.appodeal.ads.networking.a_2.e("frame0");
            StorageReference frameRef = storageRef.child(frameName);
            CommentCallback<Uri> frameSuccess = new CommentCallback<>() {
                @Override public void einfachesCallback(Uri u) {
                    frameUri = u;
                    deliverResult();
                }
            };
            CommentCallback<Exception> frameError = new CommentCallback<>() {
                @Override public void einfachesCallback(Exception e) {
                    // The failure is reported and a result is still delivered without a frame URI,
                    // so resultCallback still receives the video and any thumbnail URI.
                    errorCallback.einfachesCallback(e);
                    deliverResult();
                }
            };
            ImageUploader frameUploader = new ImageUploader(
                    activity, frame, frameRef,
                    frameSuccess, frameError,
                    activity.getString(R.string.VideoPreview)
            );
            frameUploader.upload();
        }
    }

    /**
     * Called from ThumbnailErrorCallback to continue the chain after a failed thumbnail upload.
     */
    public static void startPreviewFrameUpload(MediaUploader uploader) {
        uploader.uploadPreviewFrame();
    }
}
