// Stand-in for AppLovin's bundled player's media format (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2;

public final class v_2 {
}
