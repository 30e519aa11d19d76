// Stand-in for AppLovin's bundled player's progressive media extractor (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.h;

public interface s_2 {

    // Makes one extractor for each progressive media source.
    interface a_2 {

        s_2 createProgressiveMediaExtractor();
    }
}
