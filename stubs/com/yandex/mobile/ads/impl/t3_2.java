// Stand-in for a Yandex Mobile Ads internal (not served here): a video ad player's events.
package com.yandex.mobile.ads.impl;

public final class t3_2 {

    private t3_2() {
    }

    // Hears one player event.
    public interface a_2 {

        void a();
    }
}
