// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

public final class dx {

    private dx() {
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
