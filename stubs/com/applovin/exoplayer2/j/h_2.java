// Stand-in for AppLovin's bundled player's track selection array (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.j;

public final class h_2 {
}
