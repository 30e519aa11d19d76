// Stand-in for AppLovin's bundled player's load event info (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.h;

public final class j {
}
