// Stand-in for myTarget's rewarded ad loader (myTarget SDK internals, not served here).
package com.my.target;

public class j8_2 {

    public m8_2 result;
    public String reason;

    // Takes the load's result; null with a reason when nothing was found.
    public static void a(j8_2 loader, m8_2 result, String reason) {
        loader.result = result;
        loader.reason = reason;
    }
}
