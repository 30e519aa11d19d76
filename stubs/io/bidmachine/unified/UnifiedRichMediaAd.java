// Stand-in for BidMachine's rich media ad base (BidMachine not served here).
package io.bidmachine.unified;

import io.bidmachine.ContextProvider;

public abstract class UnifiedRichMediaAd {

    public abstract void load(ContextProvider contextProvider, UnifiedBannerAdCallback callback,
            UnifiedFullscreenAdRequestParams requestParams, UnifiedMediationParams mediationParams) throws Throwable;

    public void onDestroy() {
    }

    public void onPause() throws Throwable {
    }

    public void onResume() throws Throwable {
    }

    public void onMute() throws Throwable {
    }

    public void onUnMute() throws Throwable {
    }
}
