// Stand-in for AppLovin's bundled player's bundleable type (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    // Rebuilds an instance from the bundle it was saved to.
    interface a_2 {

        g_2 fromBundle_2(Bundle bundle);
    }
}
