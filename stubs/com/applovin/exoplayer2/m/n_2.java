// Stand-in for AppLovin's bundled player's video renderer events (AppLovin SDK internals, not served here): AppLovin ads never fill, so its player never renders.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.e;

public final class n_2 {

    public static final class a_2 {

        // Video renderer switched on or off: no AppLovin player runs, so there is no listener to tell.
        public static void e(a_2 dispatcher, e counters) {
        }
    }
}
