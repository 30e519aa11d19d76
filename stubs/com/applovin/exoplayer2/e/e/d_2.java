// Stand-in for one of AppLovin's bundled player's container extractors (AppLovin SDK internals, not served here):
// the player never plays here, so it reads nothing.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 implements h_2 {

    // A factory's list holding one new extractor of this kind.
    public static h_2[] i() {
        return new h_2[] {new d_2()};
    }
}
