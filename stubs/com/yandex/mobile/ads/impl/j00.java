// Stand-in for a Yandex Mobile Ads internal (not served here): a process-wide on/off flag.
package com.yandex.mobile.ads.impl;

public final class j00 {

    // The last state set.
    public static volatile boolean a;

    private j00() {
    }

    public static void b(boolean on) {
        a = on;
    }
}
