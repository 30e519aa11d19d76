// Stand-in for the IAB library's MRAID interstitial (explorestack iab not served here).
package com.explorestack.iab.mraid;

public class MraidInterstitial {

    public boolean destroyed;

    // Destroy: releases the interstitial.
    public void d() {
        destroyed = true;
    }
}
