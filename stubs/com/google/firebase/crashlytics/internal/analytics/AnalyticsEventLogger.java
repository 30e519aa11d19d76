// Stand-in for Firebase Crashlytics internals (not served here): takes analytics events.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
