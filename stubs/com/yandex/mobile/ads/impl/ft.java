// Stand-in for a Yandex Mobile Ads internal (not served here): checks on values parsed from an ad's layout data.
package com.yandex.mobile.ads.impl;

public final class ft {

    private ft() {
    }

    // A name or id read from an ad's layout data: valid when not empty.
    public static boolean v(String value) {
        return value.length() >= 1;
    }
}
