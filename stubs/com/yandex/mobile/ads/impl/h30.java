// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class h30 {

    // Response field check: a count or index is valid when not negative.
    public static boolean n(int value) {
        return value >= 0;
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
