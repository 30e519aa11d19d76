// Stand-in for Yandex Mobile Ads' response field checks (Yandex Mobile Ads internals, not served here): no ad response ever arrives, the checks are used only on fields that would.
package com.yandex.mobile.ads.impl;

public class dx {

    // Response field check: a text value is valid when present.
    public static boolean z(String value) {
        return value != null && !value.isEmpty();
    }

    // Response field check: a count or index is valid when not negative.
    public static boolean n(int value) {
        return value >= 0;
    }

    // A size, count or index read from an ad's layout data: valid when not negative.
    public static boolean w(int value) {
        return value >= 0;
    }

    // A name or id read from an ad's layout data: valid when not empty.
    public static boolean A(String value) {
        return value.length() >= 1;
    }
}
