// Stand-in for Appodeal's exchange request state (Appodeal SDK internals, not served here).
package com.appodeal.ads.utils;

import java.util.HashMap;

public class e0_2 {

    // Pending exchange requests by id.
    public static final HashMap<String, e0_2> l = new HashMap<>();

    // Times out this request: it leaves the pending requests.
    public void l() {
        synchronized (l) {
            l.values().remove(this);
        }
    }
}
