// Stand-in for AppLovin's bundled player's extractors factory (AppLovin SDK internals, not served here).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {

    // Extractors for a stream at uri with its response headers.
    h_2[] a(Uri uri, Map map);

    // Extractors for any stream.
    h_2[] createExtractors_2();
}
