/*
 * Wraps a SimpleCallback so that an exception passed to einfachesCallback is first recorded with
 * Firebase Crashlytics. If a wrapped callback was supplied, it then runs without the exception; a
 * null wrapped callback is allowed and only skips that step.
 */
package app.groupchat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.callbacks.SimpleCallback;
import app.callbacks.SimpleCallback2;

public final class CrashReportingCallback extends SimpleCallback2<Exception> {
    public final SimpleCallback callback;
    public CrashReportingCallback(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void einfachesCallback(Exception exception) {
        FirebaseCrashlytics.getInstance().recordException(exception);
        if (callback != null) {
            callback.einfachesCallback();
        }
    }
}
