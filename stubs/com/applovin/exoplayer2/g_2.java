// Stand-in for AppLovin's bundled player's bundleable state (AppLovin SDK internals, not served here): a value that can be rebuilt from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    /** Rebuilds a value from its Bundle. */
    interface a_2 {
        g_2 fromBundle_2(Bundle bundle);
    }
}
