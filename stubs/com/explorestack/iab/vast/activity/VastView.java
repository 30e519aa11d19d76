// Stand-in for the IAB library's VAST player view (explorestack iab not served here): it plays nothing, as no ad loads.
package com.explorestack.iab.vast.activity;

import android.content.Context;
import android.widget.FrameLayout;

import com.explorestack.iab.mraid.MraidInterstitial;
import com.explorestack.iab.vast.VastRequest;

import app.iab.ClickCallback;

public class VastView extends FrameLayout {

    // Companion shown after the video, if any.
    public MraidInterstitial t;
    // The companion's listener.
    public Object r;

    public s_2 listener;
    public VastRequest request;
    public boolean muted;
    public boolean paused;
    public boolean canAutoResume = true;
    public boolean canIgnorePostBanner;

    public VastView(Context context) {
        super(context);
    }

    public void setListener(s_2 newListener) {
        listener = newListener;
    }

    public void setCanAutoResume(boolean value) {
        canAutoResume = value;
    }

    public void setCanIgnorePostBanner(boolean value) {
        canIgnorePostBanner = value;
    }

    // Shows the request's ad; playback needs a loaded ad, which never arrives here.
    public void k(VastRequest vastRequest, boolean fromResume) {
        request = vastRequest;
    }

    // Mute.
    public void H() {
        muted = true;
    }

    // Pause.
    public void L() {
        paused = true;
    }

    // Resume.
    public void O() {
        paused = false;
    }

    // Unmute.
    public void S() {
        muted = false;
    }

    // Player events.
    public interface s_2 {

        void onClick(VastView view, VastRequest request, ClickCallback callback, String url);

        void onComplete(VastView view, VastRequest request);

        void onError(VastView view, VastRequest request, int error);

        void onFinish(VastView view, VastRequest request, boolean finished);

        void onOrientationRequested(VastView view, VastRequest request, int orientation);

        void onShown(VastView view, VastRequest request);
    }
}
