// Stand-in for myTarget's ad view presenter (myTarget SDK internals, not served here): no ad is ever shown.
package com.my.target;

public class s3_2 {

    public boolean closed;

    // Closes the ad view.
    public void k() {
        closed = true;
    }
}
