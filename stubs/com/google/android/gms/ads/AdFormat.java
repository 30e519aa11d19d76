// Stand-in for Google Mobile Ads' ad formats (play-services-ads not served here).
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
