// Stand-in for AppLovin's bundled player's audio renderer events (AppLovin SDK internals, not served here): AppLovin ads never fill, so its player never renders.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e;

public final class g_2 {

    public static final class a_2 {

        // Audio renderer switched on or off: no AppLovin player runs, so there is no listener to tell.
        public static void b(a_2 dispatcher, e counters) {
        }
    }
}
