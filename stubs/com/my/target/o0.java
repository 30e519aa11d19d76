// Stand-in for myTarget's instream ad player (myTarget SDK internals, not served here).
package com.my.target;

public class o0 {

    // Hears that the player finished.
    public interface a_2 {

        void a();
    }
}
