/*
 * Upload failure handler that records the exception with Crashlytics and shows an error toast if
 * an activity was given.
 */
package app.stories;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrovan.media.odomamedia.stories.AddStoryActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.SimpleCallback2;

public final class StoryUploadErrorCallback extends SimpleCallback2 {

    public final AddStoryActivity activity;

    @Override
    public void einfachesCallback(Object obj) {
        // Anything other than an Exception passed here throws ClassCastException.
        Exception e = (Exception) obj;
        FirebaseCrashlytics.getInstance().recordException(e);
        // Null-checked so the callback also works without an activity; the activity is not
        // finished on failure.
        if (activity != null) ToastUsus.showErrorToast(activity);
    }

    public StoryUploadErrorCallback(AddStoryActivity activity) {
        this.activity = activity;
    }
}
