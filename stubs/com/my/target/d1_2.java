// Stand-in for myTarget's ad loading step (myTarget SDK internals, not served here): there is no myTarget server, so nothing loads.
package com.my.target;

import android.content.Context;

public class d1_2 {

    // Load step run with the app context: no server to ask, so no ad arrives.
    public static void a(d1_2 loader, Context context) {
    }
}
