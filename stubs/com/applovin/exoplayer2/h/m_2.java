// Stand-in for AppLovin's bundled player's media load data (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.h;

public final class m_2 {
}
