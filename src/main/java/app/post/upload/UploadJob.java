/*
 * Plain mutable record of one upload, filled by MediaUploader and read by the Storage listeners.
 * The constructor does not set the progress dialog, so the caller assigns it before starting the
 * upload. The listeners check it for null before using it.
 */
package app.post.upload;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.firebase.storage.StorageReference;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;

import callbacks.CommentCallback;

/**
 * Holds the state of a single file upload to Firebase Storage: target reference,
 * success/failure callbacks, progress message prefix and progress dialog.
 */
public final class UploadJob {
    public BaseActivity activity;
    public Uri localUri;
    public StorageReference storageRef;
    public CommentCallback<Uri> successCallback;
    public CommentCallback<Exception> errorCallback;
    public String progressPrefix;
    /**
     * Stays null unless the caller sets it. While it is null, UploadProgressListener skips its
     * updates and UploadCompleteListener skips the dismissal.
     */
    public DialogWarte progressDialog;

    public UploadJob(@NonNull BaseActivity activity,
                     @NonNull Uri localUri,
                     @NonNull StorageReference storageRef,
                     @NonNull CommentCallback<Uri> successCallback,
                     @NonNull CommentCallback<Exception> errorCallback,
                     String progressPrefix) {
        this.activity = activity;
        this.localUri = localUri;
        this.storageRef = storageRef;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        // A null prefix becomes an empty string, so UploadProgressListener never puts the text
        // "null" in front of its message.
        if (progressPrefix != null) {
            this.progressPrefix = androidx.appcompat.view.a_2.b(progressPrefix, ": ");
        } else {
            this.progressPrefix = "";
        }
    }

}
