// Stand-in for myTarget's native ad (myTarget SDK not served here).
package com.my.target.nativeads;

import com.my.target.nativeads.banners.NativePromoBanner;

public class NativeAd {

    private final NativePromoBanner banner;
    private NativeAdListener listener;

    public NativeAd(NativePromoBanner banner) {
        this.banner = banner;
    }

    public void setListener(NativeAdListener newListener) {
        listener = newListener;
    }

    // The loaded banner, or null.
    public NativePromoBanner getBanner() {
        return banner;
    }

    // Hears the ad's events.
    public interface NativeAdListener {
    }
}
