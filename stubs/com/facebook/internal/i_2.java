// Stand-in for the Facebook SDK's app settings loader (Facebook SDK internals, not served here): there is no
// server to fetch settings from, so requests that wait for them are dropped.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class i_2 {

    public static final i_2 a = new i_2();

    // Requests waiting for the settings.
    public static final ConcurrentLinkedQueue<Object> e_3 = new ConcurrentLinkedQueue<>();

    private i_2() {
    }

    // Loads the settings: the fetch never succeeds here, so the waiting requests are let go.
    public static void c() {
        e_3.clear();
    }
}
