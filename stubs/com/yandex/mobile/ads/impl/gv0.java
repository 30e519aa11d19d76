// Stand-in for Yandex Mobile Ads' SDK initializer (Yandex Mobile Ads internals, not served here): starting needs no server, so it completes at once.
package com.yandex.mobile.ads.impl;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;

public class gv0 {

    public static void a(gv0 initializer, Context context, bk0 settings, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
