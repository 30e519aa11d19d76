// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

public final class f30 {

    private f30() {
    }

    // A ratio read from an ad's layout data: valid when not negative.
    public static boolean C(Double value) {
        return value >= 0.0;
    }

    public static final class o0 {

        private o0() {
        }

        // A size, count or index read from an ad's layout data: valid when not negative.
        public static boolean r(int value) {
            return value >= 0;
        }
    }
}
