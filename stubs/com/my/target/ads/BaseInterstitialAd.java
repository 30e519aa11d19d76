// Stand-in for myTarget's interstitial ad (myTarget SDK not served here): never fills.
package com.my.target.ads;

import com.my.target.l3_2;

public class BaseInterstitialAd {

    public l3_2 result;
    public String failure;

    // Takes the load's result: null with a reason when nothing was found.
    public void handleResult(l3_2 loaded, String reason) {
        result = loaded;
        failure = loaded == null ? reason : null;
    }
}
