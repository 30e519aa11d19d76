// Stand-in for Yandex Mobile Ads' native ad view holder (Yandex Mobile Ads internals, not served here): holds the parent it was made for; no ad is ever bound, as none loads.
package com.yandex.mobile.ads.impl;

import android.view.ViewGroup;

public class hr0 extends fz1.a_2 {
    public final ef0.Binder binder;
    public final ef0.Callback callback;

    public hr0(ViewGroup parent, ef0.Binder binder, ef0.Callback callback) {
        super(parent);
        this.binder = binder;
        this.callback = callback;
    }
}
