// Stand-in for Yandex Mobile Ads' video tracking events source (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public final class ii0 {

    private ii0() {
    }

    // Hears each tracking event.
    public interface a_2 {

        void a(gi0 trackingEvent);
    }
}
