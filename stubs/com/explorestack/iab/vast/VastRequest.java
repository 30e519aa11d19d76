// Stand-in for the IAB library's VAST request (explorestack iab not served here): no creative loads, so every load ends in the error callback.
package com.explorestack.iab.vast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.vast.VastAdType;
import app.vast.VastLoadListener;

public class VastRequest {

    // The error code the library reports when no ad could be loaded.
    public static final int ERROR_NO_FILL = 303;

    // The loaded ad; stays null because nothing loads here.
    public VastAd e;
    // The kind of ad to play.
    public VastAdType g;
    // Seconds before the video may be skipped.
    public float i;
    // Seconds before the companion may be skipped.
    public float j;
    // Whether the app draws its own close button.
    public boolean k;
    // Whether the creative is cached before it is shown.
    public boolean n;

    // Starts a request; the builder holds it.
    public static Builder j() {
        return new Builder(new VastRequest());
    }

    // Loads the VAST markup: there is no media server here, so the listener hears an error on
    // the main thread.
    public void h(final Context context, String adMarkup, final VastLoadListener listener) {
        if (listener == null) {
            return;
        }
        final VastRequest request = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onVastError(context, request, ERROR_NO_FILL);
            }
        });
    }

    public static class Builder {

        public final VastRequest this$0;

        Builder(VastRequest request) {
            this$0 = request;
        }
    }
}
