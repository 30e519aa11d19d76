// Stand-in for AppLovin's bundled player's empty DRM session reference (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.d;

public final class h0_2 {

    private h0_2() {
    }

    // Releases the empty reference: it holds no session, so there is nothing to free.
    public static void a() {
    }
}
