// Stand-in for a Yandex Mobile Ads internal (not served here): a switch whose listener hears each new on/off state.
package com.yandex.mobile.ads.impl;

public final class h00 {

    private h00() {
    }

    // Hears the new state.
    public interface a_2 {

        void a(boolean on);
    }
}
