// Stand-in for myTracker's event flush task (myTracker SDK internals, not served here).
package com.my.tracker.obfuscated;

public class q_2 {

    // Flushes stored events: there is no myTracker server, so nothing is sent.
    public static void b(q_2 task) {
    }
}
