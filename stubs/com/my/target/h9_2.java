// Stand-in for myTarget's request criteria holder (myTarget SDK internals, not served here).
package com.my.target;

public class h9_2 {

    public boolean criteriaMet;

    // Records whether the request criteria were met.
    public void b(boolean met) {
        criteriaMet = met;
    }
}
