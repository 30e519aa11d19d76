// Stand-in for myTarget's delayed ad task (myTarget SDK internals, not served here).
package com.my.target;

public class s7_2 {

    public boolean done;

    public void b() {
        done = true;
    }
}
