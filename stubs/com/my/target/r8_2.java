// Stand-in for a myTarget SDK internal (not served here): orders pages by their place in the list.
package com.my.target;

public class r8_2 {

    // Lower positions first.
    public static int a(w6_2 first, w6_2 second) {
        return Integer.compare(first.position, second.position);
    }
}
