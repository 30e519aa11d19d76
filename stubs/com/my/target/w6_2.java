// Stand-in for a myTarget SDK internal (not served here): an entry that knows its place in a list of pages.
package com.my.target;

public class w6_2 {
    public final int position;

    public w6_2(int position) {
        this.position = position;
    }
}
