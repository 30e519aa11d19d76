// Stand-in for Appodeal's listener of one myTarget native ad (Appodeal SDK internals, not served here).
package com.appodeal.ads.adapters.mytarget.native_ad;

import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.my.target.nativeads.NativeAd;

public class a_2 implements NativeAd.NativeAdListener {

    public final b_2 adapter;
    public final UnifiedNativeCallback callback;
    public final UnifiedNativeParams params;

    public a_2(b_2 adapter, UnifiedNativeCallback callback, UnifiedNativeParams params) {
        this.adapter = adapter;
        this.callback = callback;
        this.params = params;
    }
}
