// Stand-in for myTarget's promo card view (myTarget SDK internals, not served here): it never holds an ad.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class d7_2 extends FrameLayout {

    public d7_2(Context context) {
        super(context);
    }

    // Click on the card: no ad, so nothing opens.
    public static void a(d7_2 card, View clicked) {
    }

    // Click on the card's button: no ad, so nothing opens.
    public static void b(d7_2 card, View clicked) {
    }
}
