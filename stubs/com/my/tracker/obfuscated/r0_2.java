// Stand-in for myTracker's send task (myTracker SDK internals, not served here): no myTracker server.
package com.my.tracker.obfuscated;

public class r0_2 {

    // Sends stored data: there is no server, so nothing is sent.
    public static void a(r0_2 task) {
    }
}
