// Stand-in for AppLovin's bundled player's extractors factory defaults (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {

    private b0_2() {
    }

    // Without a look at the uri or headers, the factory's general extractors are the answer.
    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors_2();
    }
}
