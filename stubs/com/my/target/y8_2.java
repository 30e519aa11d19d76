// Stand-in for myTarget's web view bridge (myTarget SDK internals, not served here): no ad page is ever loaded.
package com.my.target;

public class y8_2 {

    public String lastScript;

    // Runs a script in the ad page: keeps it, as no page is loaded to run it in.
    public static void a(y8_2 bridge, String script) {
        bridge.lastScript = script;
    }
}
