// Stand-in for Appodeal's rewarded ad callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public interface UnifiedRewardedCallback extends UnifiedFullscreenAdCallback {

    // The video played to its end.
    void onAdFinished();
}
