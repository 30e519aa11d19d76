// Stand-in for Yandex Mobile Ads' native ad view list (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

import android.view.View;

public class fz1 {

    /** One ad's view in the list. */
    public static class a_2 {
        public final View itemView;

        public a_2(View itemView) {
            this.itemView = itemView;
        }
    }
}
