/*
 * Reports a posting failure by recording the exception with Crashlytics, then shows the error
 * toast only if an activity is held, so a null activity still gets the failure logged.
 */
package app.post.upload;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import callbacks.CommentCallback;

public final class PostFailureCallback extends CommentCallback<Exception> {
    public final PostActivity activity;
    public PostFailureCallback(PostActivity activity) { this.activity = activity; }
    @Override public void einfachesCallback(Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        if (activity != null) ToastUsus.showError(activity);
    }
}
