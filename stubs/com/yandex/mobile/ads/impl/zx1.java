// Stand-in for Yandex Mobile Ads' video tracking (Yandex Mobile Ads internals, not served here): no ad plays, so nothing is tracked.
package com.yandex.mobile.ads.impl;

public class zx1 {

    public static class a_2 {

        // Tracking step for a shown ad: none is ever shown.
        public static void a(a_2 tracker, nm event) {
        }
    }
}
