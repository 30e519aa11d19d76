// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

import java.util.List;

public final class ax {

    private ax() {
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
