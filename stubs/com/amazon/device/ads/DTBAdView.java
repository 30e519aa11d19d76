// Stand-in for Amazon Publisher Services' ad web view (APS SDK not served here): it never holds an ad.
package com.amazon.device.ads;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class DTBAdView extends WebView {

    public DTBAdView(Context context) {
        super(context);
    }

    // Runs a script in the ad: there is no ad page, so there is nothing to run it in.
    public static void a(DTBAdView view, String script) {
    }

    // Touch on the ad: not consumed, as there is no ad to click.
    public static boolean b(DTBAdView view, View touched, MotionEvent event) {
        return false;
    }
}
