// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

public final class jt {

    private jt() {
    }

    // A size, count or index read from an ad's layout data: valid when not negative.
    public static boolean k(Integer value) {
        return value >= 0;
    }
}
