// Stand-in for myTarget's instream research (myTarget SDK not served here).
package com.my.target;

public class InstreamResearch {

    public t2_2 result;
    public String failure;

    // Takes the load's result: null with a reason when nothing was found.
    public static void a(InstreamResearch research, t2_2 loaded, String reason) {
        research.result = loaded;
        research.failure = loaded == null ? reason : null;
    }
}
