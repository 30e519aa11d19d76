// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

import java.util.List;

public final class h30 {

    private h30() {
    }

    // A name or id read from an ad's layout data: valid when not empty.
    public static boolean t(String value) {
        return value.length() >= 1;
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean I(List list) {
        return list.size() >= 1;
    }

    public static final class n_2 {

        private n_2() {
        }

        // A size, count or index read from an ad's layout data: valid when not negative.
        public static boolean d(int value) {
            return value >= 0;
        }
    }
}
