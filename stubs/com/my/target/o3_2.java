// Stand-in for myTarget's ad click handler (myTarget SDK internals, not served here).
package com.my.target;

import android.view.View;

public class o3_2 {

    // Click on the ad: no ad, so nothing opens.
    public static void b(o3_2 handler, View clicked) {
    }
}
