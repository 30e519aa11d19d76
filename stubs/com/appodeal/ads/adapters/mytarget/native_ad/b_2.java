// Stand-in for Appodeal's myTarget native adapter (Appodeal SDK internals, not served here).
package com.appodeal.ads.adapters.mytarget.native_ad;

import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.my.target.nativeads.NativeAd;

public class b_2 {

    // One myTarget native ad as an Appodeal native ad.
    public static class a_2 extends UnifiedNativeAd {

        public final UnifiedNativeParams params;
        public final NativeAd nativeAd;

        public a_2(UnifiedNativeParams params, NativeAd nativeAd, String title, String description, String callToAction,
                String imageUrl, String iconUrl, Float rating) {
            super(title, description, callToAction, imageUrl, iconUrl, rating);
            this.params = params;
            this.nativeAd = nativeAd;
        }
    }
}
