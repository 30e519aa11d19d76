/*
 * Adapts the ad SDK's interstitial events to up to three optional app callbacks: one for failure,
 * one for shown and one for closed. A failure to load and a failure to show both fire the same
 * failure callback, while clicked, expired and loaded events do nothing.
 */
package ads;

import com.appodeal.ads.InterstitialCallbacks;

import app.callbacks.SimpleCallback;

public final class InterstitialCallbackAdapter implements InterstitialCallbacks {

    /**
     * Any of the three callbacks may be null; each handler checks before calling, so a null
     * callback simply drops that event.
     */
    public final SimpleCallback failureCallback;
    public final SimpleCallback shownCallback;
    public final SimpleCallback closedCallback;

    public InterstitialCallbackAdapter(
            SimpleCallback simpleCallback,
            SimpleCallback simpleCallback2,
            SimpleCallback simpleCallback3) {
        this.failureCallback = simpleCallback;
        this.shownCallback = simpleCallback2;
        this.closedCallback = simpleCallback3;
    }

    @Override
    public final void onInterstitialClosed() {
        SimpleCallback simpleCallback = this.closedCallback;
        if (simpleCallback != null) {
            simpleCallback.einfachesCallback();
        }
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
        SimpleCallback simpleCallback = this.failureCallback;
        if (simpleCallback != null) {
            simpleCallback.einfachesCallback();
        }
    }

    /**
     * A successful load, precached or not, triggers nothing, so callers learn only of failure,
     * display and close.
     */
    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public final void onInterstitialShowFailed() {
        SimpleCallback simpleCallback = this.failureCallback;
        if (simpleCallback != null) {
            simpleCallback.einfachesCallback();
        }
    }

    @Override
    public final void onInterstitialShown() {
        SimpleCallback simpleCallback = this.shownCallback;
        if (simpleCallback != null) {
            simpleCallback.einfachesCallback();
        }
    }
}
