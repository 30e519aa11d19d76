// Stand-in for AppLovin's bundled player's set of available commands (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2;

public final class ac {
}
