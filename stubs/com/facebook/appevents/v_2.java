// Stand-in for the Facebook SDK's per-app event list (not served here): the events queued for one app.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public final List<d_2> c = new ArrayList<>();

    public synchronized void a(d_2 event) {
        c.add(event);
    }
}
