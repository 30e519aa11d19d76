// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class gz {

    // Response field check: a count or index is valid when not negative.
    public static boolean i(int value) {
        return value >= 0;
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean w(List list) {
        return list.size() >= 1;
    }
}
