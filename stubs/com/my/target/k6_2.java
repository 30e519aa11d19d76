// Stand-in for myTarget's ad view visibility step (myTarget SDK internals, not served here).
package com.my.target;

public class k6_2 {

    public boolean visible;

    public static void b(k6_2 view, boolean visible) {
        view.visible = visible;
    }
}
