// Stand-in for myTarget's ad view touch handling (myTarget SDK internals, not served here).
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class z_2 {

    // Touch on a myTarget ad view: not consumed, as no ad is ever shown.
    public static boolean a(e view, View touched, MotionEvent event) {
        return false;
    }

    public static class e {
    }
}
