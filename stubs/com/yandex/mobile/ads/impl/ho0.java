// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

import java.util.List;

public final class ho0 {

    private ho0() {
    }

    // A list read from an ad's layout data: valid when it holds at least one entry.
    public static boolean b(List list) {
        return list.size() >= 1;
    }
}
