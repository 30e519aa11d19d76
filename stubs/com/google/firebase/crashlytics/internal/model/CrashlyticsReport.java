// Stand-in for Firebase Crashlytics internals (not served here): one crash report.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
