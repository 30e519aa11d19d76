// Stand-in for BidMachine's logger (BidMachine not served here): writes to logcat.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(Throwable error) {
        Log.w("BidMachine", error);
    }
}
