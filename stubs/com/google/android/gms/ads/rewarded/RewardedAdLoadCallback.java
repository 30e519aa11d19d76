// Stand-in for Google Mobile Ads' rewarded ad load callback (play-services-ads not served here).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
}
