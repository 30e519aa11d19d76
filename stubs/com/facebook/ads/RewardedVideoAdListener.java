// Stand-in for Meta Audience Network's rewarded video listener (Audience Network SDK not served here).
package com.facebook.ads;

public interface RewardedVideoAdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
