// Stand-in for myTarget's instream audio loader (myTarget SDK internals, not served here).
package com.my.target;

public class k2 {

    public o2_2 result;
    public String reason;

    // Takes the load's result; null with a reason when nothing was found.
    public static void b(k2 loader, j4_2 params, o2_2 result, String reason) {
        loader.result = result;
        loader.reason = reason;
    }
}
