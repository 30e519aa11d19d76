// Stand-in for Firebase Crashlytics (not served here): recorded exceptions go to the log, there is no backend.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "Non-fatal exception recorded", throwable);
    }
}
