// Stand-in for ironSource's SDK entry (ironSource SDK not served here): its ad unit kinds.
package com.ironsource.mediationsdk;

public final class IronSource {

    private IronSource() {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }
}
