// Stand-in for AppLovin's bundled player's analytics listener (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.a;

public interface b_2 {

    // The playback moment an analytics event belongs to.
    final class a_2 {
    }
}
