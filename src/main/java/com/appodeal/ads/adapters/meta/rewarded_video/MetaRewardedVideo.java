/*
 * Adapts a Meta rewarded video ad to the unified rewarded interface. load builds the ad with the
 * application context and the request's metaKey, and attaches a listener that forwards SDK events
 * to the unified callback. show plays the ad only if it is loaded and not invalidated. onDestroy
 * releases it. The rewardedVideoAd field is the state these three methods share.
 */
package com.appodeal.ads.adapters.meta.rewarded_video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.meta.MetaNetwork;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class MetaRewardedVideo extends UnifiedRewarded {

    public RewardedVideoAd rewardedVideoAd;

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedAdParams params, @NonNull Object adTypeParams, @NonNull UnifiedAdCallback callback) {
        UnifiedRewardedParams unifiedParams = (UnifiedRewardedParams) params;
        // The casts throw ClassCastException if the caller passes objects of other types, and
        // adTypeParams must supply the metaKey given to the RewardedVideoAd constructor.
        MetaNetwork.RequestParams requestParams = (MetaNetwork.RequestParams) adTypeParams;
        UnifiedRewardedCallback unifiedCallback = (UnifiedRewardedCallback) callback;
        rewardedVideoAd = new RewardedVideoAd(contextProvider.getApplicationContext(), requestParams.metaKey);
        RewardedVideoListener listener = new RewardedVideoListener(unifiedCallback);
        // The listener is set through the load config, so later events for this ad, from loading
        // through closing, reach this callback.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void onDestroy() {
        // The null check and the reset make a second onDestroy, or one before any load, do
        // nothing; a later show then reports failure.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedFullscreenAdCallback unifiedAdCallback) {
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) unifiedAdCallback;
        // Never loaded or already destroyed, not yet loaded, and invalidated by the SDK each
        // report show failure instead of calling show.
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded() || rewardedVideoAd.isAdInvalidated()) {
            callback.onAdShowFailed();
        } else {
            rewardedVideoAd.show();
        }
    }

    /**
     * Maps each SDK event to one unified callback call: onLoggingImpression counts as shown and
     * onRewardedVideoCompleted as finished.
     */
    public static final class RewardedVideoListener implements RewardedVideoAdListener {

        public final UnifiedRewardedCallback callback;

        public RewardedVideoListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            callback.onAdShown();
        }

        @Override
        public void onRewardedVideoCompleted() {
            callback.onAdFinished();
        }

        @Override
        public void onRewardedVideoClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // An error counts as a load failure: the ad is destroyed, the message and code are
            // printed only when an error object exists, and the mapped failure is reported last.
            if (ad != null) {
                ad.destroy();
            }

            if (error != null) {
                callback.printError(error.getErrorMessage(), error.getErrorCode());
            }
            callback.onAdLoadFailed(MetaNetwork.mapError(error));
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }
    }
}
