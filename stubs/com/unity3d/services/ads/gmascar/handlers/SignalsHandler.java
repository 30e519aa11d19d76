// Stand-in for Unity Ads' receiver of collected GMA signals (Unity Ads not served here).
package com.unity3d.services.ads.gmascar.handlers;

public interface SignalsHandler {

    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
