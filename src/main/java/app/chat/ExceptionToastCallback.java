/*
 * Records a passed-in Exception with Crashlytics, then shows a generic error toast if an activity
 * exists. A non-Exception result fails at the cast.
 */
package app.chat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.callbacks.SimpleCallback2;

public final class ExceptionToastCallback extends SimpleCallback2 {
    public final MessageActivity activity;

    public ExceptionToastCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void einfachesCallback(Object result) {
        Exception e = (Exception) result;
        FirebaseCrashlytics.getInstance().recordException(e);

        // The null check lets this callback report errors even with no screen to show a toast on.
        if (activity != null) {
            ToastUsus.showError(activity);
        }
    }
}
