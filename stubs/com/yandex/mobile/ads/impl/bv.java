// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

public final class bv {

    private bv() {
    }

    public static final class h_2 {

        private h_2() {
        }

        // A name or id read from an ad's layout data: valid when not empty.
        public static boolean k(String value) {
            return value.length() >= 1;
        }
    }
}
