// Stand-in for AppLovin's bundled player's extractor (AppLovin SDK internals, not served here): one container format's reader.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
