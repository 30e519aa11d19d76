// Stand-in for Yandex Mobile Ads' ad loading state (Yandex Mobile Ads internals, not served here): no ad ever loads.
package com.yandex.mobile.ads.impl;

public class p2_2 {

    public t2_2 state;

    // Moves the loader to the given state.
    public static void b(p2_2 loader, t2_2 state) {
        loader.state = state;
    }
}
