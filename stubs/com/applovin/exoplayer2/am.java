// Stand-in for AppLovin's bundled player's playback parameters (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2;

public final class am {
}
