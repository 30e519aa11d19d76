// Stand-in for Appodeal's content-stream native ad template (Appodeal SDK not served here).
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewContentStream extends NativeAdView {

    public NativeAdViewContentStream(Context context) {
        super(context);
    }

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
