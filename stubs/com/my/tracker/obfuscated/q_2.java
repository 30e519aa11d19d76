// Stand-in for myTracker's event flush task (myTracker SDK internals, not served here).
package com.my.tracker.obfuscated;

import com.android.installreferrer.api.ReferrerDetails;

public class q_2 {

    // Flushes stored events: there is no myTracker server, so nothing is sent.
    public static void b(q_2 task) {
    }

    public ReferrerDetails referrer;

    // Keeps the install referrer to go with the stored events.
    public static void c(q_2 task, ReferrerDetails details) {
        task.referrer = details;
    }
}
