// Stand-in for Firebase Crashlytics internals (not served here): orders stored report files.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class CrashlyticsReportPersistence {
    // Report files are named after their time: newest first.
    public static int c(File a, File b) {
        return b.getName().compareTo(a.getName());
    }
}
