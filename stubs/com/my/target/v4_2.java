// Stand-in for myTarget's ad settings (myTarget SDK internals, not served here).
package com.my.target;

public class v4_2 {

    public static class a_2 {
    }
}
