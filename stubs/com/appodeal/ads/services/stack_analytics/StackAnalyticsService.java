// Stand-in for Appodeal's stack analytics service (Appodeal SDK internals, not served here): its log.
package com.appodeal.ads.services.stack_analytics;

import android.util.Log;

public final class StackAnalyticsService {

    private StackAnalyticsService() {
    }

    // Logs a message of one part of the service.
    public static void log(String key, String event, String message) {
        a_2.b(key, event, message);
    }

    public static void log(String key, String event) {
        Log.d("StackAnalytics", "[" + key + "] " + event);
    }

    public static void log(String event) {
        Log.d("StackAnalytics", event);
    }

    public static void log(Throwable error) {
        a_2.c(error);
    }

    public static final class a_2 {

        private a_2() {
        }

        // Logs a message of one part of the service.
        public static void b(String key, String event, String message) {
            Log.d("StackAnalytics", "[" + key + "] " + event + ": " + message);
        }

        // Logs a failure.
        public static void c(Throwable error) {
            Log.w("StackAnalytics", error);
        }
    }
}
