// Stand-in for AppLovin's bundled player's fragmented MP4 extractor (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d_2 implements h_2 {

    // The factory's answer: one new extractor.
    public static h_2[] e() {
        return new h_2[] {new d_2()};
    }
}
