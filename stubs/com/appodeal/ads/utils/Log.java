// Stand-in for Appodeal's internal log (Appodeal SDK internals, not served here): writes to logcat.
package com.appodeal.ads.utils;

public final class Log {

    private Log() {
    }

    public static void log(String key, String event, String message) {
        android.util.Log.d("Appodeal", "[" + key + "] " + event + ": " + message);
    }

    public static void log(Throwable error) {
        android.util.Log.w("Appodeal", error);
    }
}
