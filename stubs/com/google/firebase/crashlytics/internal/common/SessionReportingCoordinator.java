// Stand-in for Firebase Crashlytics internals (not served here): there is no crash backend, nothing is sent.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    // A report send finished: whether it went out.
    public static boolean a(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
