// Stand-in for AppLovin's bundled player's track group array (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.h;

public final class ad {
}
