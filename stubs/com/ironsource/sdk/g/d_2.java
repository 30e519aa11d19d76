// Stand-in for ironSource's product definitions (ironSource SDK internals, not served here).
package com.ironsource.sdk.g;

public final class d_2 {

    private d_2() {
    }

    // Product types.
    public enum e {
        RewardedVideo,
        Interstitial,
        Banner
    }
}
