// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class fv {

    // Response field check: a list is valid when it holds something.
    public static boolean v(List list) {
        return list != null && !list.isEmpty();
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean o(List list) {
        return list.size() >= 1;
    }
}
