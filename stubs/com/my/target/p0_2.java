// Stand-in for myTarget's instream ad step (myTarget SDK internals, not served here): no instream ad plays.
package com.my.target;

public class p0_2 {

    public void a() {
    }
}
