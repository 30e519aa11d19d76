// Stand-in for AppLovin's bundled player's player interface (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2;

public final class an {

    private an() {
    }

    // The commands a player offers.
    public static final class a_2 {
    }
}
