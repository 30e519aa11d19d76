// Stand-in for Appodeal's rewarded ad request parameters (Appodeal SDK internals, not served here).
package com.appodeal.ads.unified;

public interface UnifiedRewardedParams extends UnifiedAdParams {
}
