// Stand-in for myTarget's tracking URL sender (myTarget SDK internals, not served here): no tracking server.
package com.my.target;

import android.content.Context;

import java.util.List;

public class s8_2 {

    // Sends the tracking requests: there is no server, so nothing is sent.
    public static void b(s8_2 sender, List requests, Context context) {
    }
}
