// Stand-in for myTarget's visibility tracker (myTarget SDK internals, not served here).
package com.my.target;

public class a2_2 {

    // Hears visibility changes.
    public interface a_2 {

        void a(boolean visible);
    }
}
