// Stand-in for AppLovin's bundled player's media extractor (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
