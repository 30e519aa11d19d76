// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class ew {

    // Response field check: a list is valid when it holds something.
    public static boolean m(List list) {
        return list != null && !list.isEmpty();
    }

    // A size, count or index read from an ad's layout data: valid when not negative.
    public static boolean x(int value) {
        return value >= 0;
    }
}
