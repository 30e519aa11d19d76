// Stand-in for AppLovin's bundled player's extractors factory (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {

    h_2[] createExtractors_2();

    /** The extractors for a given URI and response headers. */
    h_2[] a(Uri uri, Map map);
}
