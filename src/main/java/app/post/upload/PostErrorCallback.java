/*
 * Error callback for posting: it logs the exception to Crashlytics as a non-fatal and, when an
 * activity was given, shows the app's error toast on it.
 */
package app.post.upload;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import callbacks.CommentCallback;

public final class PostErrorCallback extends CommentCallback<Exception> {
    public final PostActivity activity;

    public PostErrorCallback(PostActivity activity) { this.activity = activity; }

    @Override
    public void einfachesCallback(@NonNull Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        // The activity may be null, and the exception has already been logged either way.
        if (activity != null) ToastUsus.showError(activity);
    }
}
