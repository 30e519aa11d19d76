// Stand-in for Unity Ads' handler of GMA interstitial events (Unity Ads not served here).
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarInterstitialAdHandler {

    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
