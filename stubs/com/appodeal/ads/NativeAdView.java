// Stand-in for Appodeal's native ad container view (Appodeal SDK not served here).
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public View titleView;
    public View callToActionView;
    public View descriptionView;
    public View providerView;
    public NativeMediaView nativeMediaView;
    public NativeIconView nativeIconView;
    public NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setDescriptionView(View view) {
        descriptionView = view;
    }

    public void setProviderView(View view) {
        providerView = view;
    }

    public void setNativeMediaView(NativeMediaView view) {
        nativeMediaView = view;
    }

    public void setNativeIconView(NativeIconView view) {
        nativeIconView = view;
    }

    // Binds the ad to the views set above; clicks and impressions are not tracked here.
    public void registerView(NativeAd ad) {
        nativeAd = ad;
    }
}
