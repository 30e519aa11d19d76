// Stand-in for myTarget's content provider (myTarget SDK not served here).
package com.my.target.common;

public class MyTargetContentProvider {

    // Its background collection step: no myTarget service here, so nothing is collected.
    public static void a(MyTargetContentProvider provider) {
    }
}
