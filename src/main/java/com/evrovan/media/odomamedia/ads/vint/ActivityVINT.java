package com.evrovan.media.odomamedia.ads.vint;

import android.os.Bundle;

import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import ads.InterstitialCallbackAdapter;
import app.bradevex.VintShowCallback;
import app.bradevex.VintSkipCallback;
import app.callbacks.SimpleCallback;

/**
 * Full-screen interstitial ("vint") between two actions, started by ActionGate: it loads an ad,
 * shows it once loaded, and when the ad is closed or none could be had it closes and runs the
 * action's callback.
 */
public class ActivityVINT extends BaseActivity {

    /** Ad unit the interstitial is requested for. */
    public static final String AD_UNIT_ID = "vint";

    /** The action to continue with afterwards; ActionGate sets it before starting the screen. */
    public static SimpleCallback callback;

    /** True when no ad could be shown. */
    public boolean skipped;
    public InterstitialAd interstitialAd;
    public InterstitialCallbackAdapter adCallbacks;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vint);

        // A failed load only marks the ad as skipped; closing follows in the listener.
        adCallbacks = new InterstitialCallbackAdapter(new VintSkipCallback(this), null, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                // Every close through the adapter goes through finishVint's once-only guard.
                finishVint();
            }
        });
        final VintShowCallback showWhenLoaded = new VintShowCallback(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The adapter hears of the load before the show callback runs.
                adCallbacks.onInterstitialLoaded(false);
                showWhenLoaded.einfachesCallback();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adCallbacks.onInterstitialFailedToLoad();
                // The screen closes here only if skipped is set by now. Otherwise it stays open
                // until back or another path calls finishVint.
                if (skipped) {
                    finishVint();
                }
            }

            @Override
            public void onAdOpened() {
                adCallbacks.onInterstitialShown();
            }

            @Override
            public void onAdClosed() {
                adCallbacks.onInterstitialClosed();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the loaded ad; without one the screen closes at once. */
    public void showAd() {
        // A null or not yet loaded ad counts as skipped: the screen closes and the action still
        // runs.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            skipped = true;
            finishVint();
        }
    }

    /** Closes the screen and continues with the action, once. */
    public void finishVint() {
        // Back, a failed load, the ad's close and showAd can each get here. The guard lets the
        // action run at most once per screen.
        if (done) {
            return;
        }
        done = true;
        // The static callback is cleared before it runs. A later screen cannot rerun it, and a
        // callback that starts a new VINT keeps the one it sets.
        SimpleCallback next = callback;
        callback = null;
        finish();
        if (next != null) {
            next.einfachesCallback();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving while the ad loads skips it, and the action still goes on.
        skipped = true;
        // super is not called: finishVint finishes the screen itself and runs the action.
        finishVint();
    }
}
