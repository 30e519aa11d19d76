// Stand-in for the Facebook SDK's app-event store (not served here): the queued events of each app, kept in memory.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

public final class e {
    public final Map<a_2, v_2> a = new HashMap<>();

    // The app's event list, made on first use.
    public synchronized v_2 a(a_2 key) {
        return a.computeIfAbsent(key, k -> new v_2());
    }
}
