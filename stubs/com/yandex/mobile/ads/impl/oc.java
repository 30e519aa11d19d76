// Stand-in for a Yandex Mobile Ads internal (not served here): an ad loader's step; ads never load here, so a
// value handed back for a session starts nothing.
package com.yandex.mobile.ads.impl;

public final class oc {

    public static void a(oc loader, nr1 session, String value) {
    }
}
