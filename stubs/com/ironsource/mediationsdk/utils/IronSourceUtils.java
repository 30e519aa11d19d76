// Stand-in for ironSource's utilities (ironSource SDK not served here).
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {

    private IronSourceUtils() {
    }

    // Now, in milliseconds.
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
