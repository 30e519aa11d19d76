// Stand-in for Meta Audience Network's rewarded video (Audience Network SDK not served here): never fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads never fill: a listener set before destroy hears only onError with a no-fill code, posted
 * to the main thread, and isAdLoaded and show give false, unlike the Audience Network SDK, which
 * can load and show ads.
 */
public class RewardedVideoAd implements Ad {

    private final String placementId;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    // No ad server here: the listener hears a no-fill on the main thread.
    public void loadAd(LoadAdConfig config) {
        final RewardedVideoAdListener listener = config.listener;
        if (listener == null || destroyed) {
            return;
        }
        final RewardedVideoAd ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill for " + placementId));
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    // Nothing is loaded, so nothing is shown.
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    public static class LoadAdConfig {

        final RewardedVideoAdListener listener;

        LoadAdConfig(RewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder {

        private RewardedVideoAdListener listener;

        public LoadConfigBuilder withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
