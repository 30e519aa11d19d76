// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class bv {

    // Response field check: a list is valid when it holds something.
    public static boolean k(List list) {
        return list != null && !list.isEmpty();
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
