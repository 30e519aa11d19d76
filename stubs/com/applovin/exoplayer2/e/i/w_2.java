// Stand-in for AppLovin's bundled player's extractor for one container format (AppLovin SDK internals, not served here): AppLovin ads never fill, so it never reads media.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class w_2 implements h_2 {

    // A list holding one new extractor of this format.
    public static h_2[] b() {
        return new h_2[]{new w_2()};
    }
}
