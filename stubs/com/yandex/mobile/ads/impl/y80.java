// Stand-in for a Yandex Mobile Ads internal (not served here): the bundled player's listener list.
package com.yandex.mobile.ads.impl;

public final class y80 {

    private y80() {
    }

    // One event, delivered to each listener in turn.
    public interface a_2 {

        void a(Object listener);
    }
}
