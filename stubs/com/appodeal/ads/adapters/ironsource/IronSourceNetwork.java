// Stand-in for Appodeal's ironSource adapter (Appodeal internals, not served here): ironSource's log lines go to the Android log.
package com.appodeal.ads.adapters.ironsource;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceLogger;

public final class IronSourceNetwork {

    private IronSourceNetwork() {
    }

    public static void b(IronSourceLogger.IronSourceTag tag, String message, int logLevel) {
        Log.println(Log.DEBUG, "IronSource", tag + ": " + message);
    }
}
