// Stand-in for Unity Ads' handler of GMA rewarded ad events (Unity Ads not served here).
package com.unity3d.services.ads.gmascar.handlers;

public interface ScarRewardedAdHandler {
}
