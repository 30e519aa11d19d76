// Stand-in for Yandex Mobile Ads' native ad view holder factory (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

import android.view.ViewGroup;

public interface ef0 {

    fz1.a_2 a(ViewGroup parent, Binder binder, Callback callback);

    // Named apart from the shrunk a_2/b_2 so that implementing classes keep their own simple names.
    /** Binds an ad's assets to the views. */
    class Binder {
    }

    /** Told about clicks on the bound views. */
    class Callback {
    }
}
