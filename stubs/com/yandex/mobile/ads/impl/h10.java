// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

public class h10 {

    // Response field check: a count or index is valid when not negative.
    public static boolean h(int value) {
        return value >= 0;
    }
}
