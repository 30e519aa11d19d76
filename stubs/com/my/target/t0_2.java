// Stand-in for myTarget's ad view (myTarget SDK internals, not served here): only the listener type the app's router implements.
package com.my.target;

public class t0_2 {

    /** Told when the view is closed. */
    public interface a_2 {
        void d();
    }
}
