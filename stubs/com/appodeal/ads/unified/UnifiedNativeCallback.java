// Stand-in for Appodeal's native ad callback (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public interface UnifiedNativeCallback extends UnifiedAdCallback {

    void onAdLoaded(UnifiedNativeAd ad);
}
