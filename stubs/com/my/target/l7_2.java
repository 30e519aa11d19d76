// Stand-in for myTarget's fullscreen ad view (myTarget SDK internals, not served here): it never holds an ad.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class l7_2 extends FrameLayout {

    public l7_2(Context context) {
        super(context);
    }

    // Click on the view: no ad, so nothing opens.
    public static void a(l7_2 view, View clicked) {
    }
}
