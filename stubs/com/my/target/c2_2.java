// Stand-in for myTarget's instream loader (myTarget SDK internals, not served here).
package com.my.target;

public class c2_2 {

    public g2_2 result;
    public String reason;

    // Takes the load's result; null with a reason when nothing was found.
    public static void b(c2_2 loader, j4_2 params, g2_2 result, String reason) {
        loader.result = result;
        loader.reason = reason;
    }
}
