// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class f30 {

    // Response field check: a text value is valid when present.
    public static boolean G(String value) {
        return value != null && !value.isEmpty();
    }

    // Response field check: a list is valid when it holds something.
    public static boolean q(List list) {
        return list != null && !list.isEmpty();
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
