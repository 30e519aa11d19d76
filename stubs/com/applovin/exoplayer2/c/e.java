// Stand-in for AppLovin's bundled player's decoder counters (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.c;

public final class e {
}
