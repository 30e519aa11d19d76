// Stand-in for myTarget's banner view (myTarget SDK internals, not served here): it never holds an ad.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class p_2 extends FrameLayout {

    public p_2(Context context) {
        super(context);
    }

    // Click on the banner: no ad, so nothing opens.
    public static void a(p_2 view, View clicked) {
    }
}
