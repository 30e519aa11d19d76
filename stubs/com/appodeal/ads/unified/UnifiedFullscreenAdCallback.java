// Stand-in for Appodeal's full-screen ad callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public interface UnifiedFullscreenAdCallback extends UnifiedAdCallback {

    void onAdLoaded();

    void onAdShown();

    void onAdShowFailed();

    void onAdClosed();
}
