// Stand-in for AppLovin's bundled player's video size (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.m;

public final class o_2 {
}
