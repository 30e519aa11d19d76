// Stand-in for myTarget's ad view touch handling (myTarget SDK internals, not served here).
package com.my.target;

import android.view.MotionEvent;
import android.view.View;

public class z_2 {

    // Touch on a myTarget ad view: not consumed, as no ad is ever shown.
    public static boolean a(e view, View touched, MotionEvent event) {
        return false;
    }

    // Click step on a shown ad view: never happens, as no ad is ever shown.
    public static void g(z_2 view) {
    }

    public static class e {

        /** Told when the ad view is clicked. */
        public interface a_2 {
            void a();
        }
    }
}
