// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class ax {

    // Response field check: a number is valid when present and not negative.
    public static boolean B(Double value) {
        return value != null && !value.isNaN() && value >= 0;
    }

    // Response field check: a list is valid when it holds something.
    public static boolean E(List list) {
        return list != null && !list.isEmpty();
    }

    // A size, count or index read from an ad's layout data: valid when not negative.
    public static boolean C(Integer value) {
        return value >= 0;
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean v(List list) {
        return list.size() >= 1;
    }
}
