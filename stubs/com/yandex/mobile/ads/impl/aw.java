// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class aw {

    // Response field check: a list is valid when it holds something.
    public static boolean T(List list) {
        return list != null && !list.isEmpty();
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean I(List list) {
        return list.size() >= 1;
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean V(List list) {
        return list.size() >= 1;
    }
}
