// Stand-in for Google Mobile Ads' interstitial (play-services-ads not served here): never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    // No ad server here: the load ends in the listener's failure callback, on the main thread
    // as the SDK reports it.
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill for " + adUnitId));
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    // Nothing was loaded, so there is nothing to show.
    public void show() {
    }
}
