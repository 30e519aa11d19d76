// Stand-in for myTarget's native banner ad (myTarget SDK not served here): never fills.
package com.my.target.nativeads;

import com.my.target.x5_2;

public class NativeBannerAd {

    public x5_2 result;
    public String failure;

    // Takes the load's result: null with a reason when nothing was found.
    public static void a(NativeBannerAd ad, x5_2 loaded, String reason) {
        ad.result = loaded;
        ad.failure = loaded == null ? reason : null;
    }
}
