// Stand-in for AppLovin's bundled player's flag set (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.l;

public final class m_2 {
}
