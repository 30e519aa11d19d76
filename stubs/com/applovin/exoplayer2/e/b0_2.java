// Stand-in for AppLovin's bundled player's extractors factory default (AppLovin SDK internals, not served here):
// the uri and headers do not narrow the choice, so the factory's own list is used.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class b0_2 {

    private b0_2() {
    }

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors_2();
    }
}
