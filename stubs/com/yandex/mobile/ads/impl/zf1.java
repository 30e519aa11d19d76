// Stand-in for Yandex Mobile Ads' video ad tracker (Yandex Mobile Ads internals, not served here): ads never
// fill here, so no ad plays and there is nothing to report for a tracking event.
package com.yandex.mobile.ads.impl;

public final class zf1 {

    public static void a(zf1 tracker, b_2 reporter, gi0 trackingEvent) {
    }

    // Where the tracker reports events.
    public interface b_2 {
    }
}
