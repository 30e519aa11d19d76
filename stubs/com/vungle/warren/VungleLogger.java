// Stand-in for Vungle's logger (Vungle SDK not served here): writes to logcat.
package com.vungle.warren;

import android.util.Log;

public final class VungleLogger {

    private VungleLogger() {
    }

    // Error: logs the message under the caller's name.
    public static void c(String where, String message) {
        Log.e("VungleLogger", where + ": " + message);
    }
}
