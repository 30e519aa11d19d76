// Stand-in for myTarget's settings request (myTarget SDK internals, not served here).
package com.my.target;

public class j9_2 {

    // Hears whether the request criteria were met.
    public interface a_2 {

        void a(boolean met);
    }
}
