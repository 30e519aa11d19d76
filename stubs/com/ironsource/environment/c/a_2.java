// Stand-in for ironSource's collector of device values (ironSource SDK internals, not served here).
package com.ironsource.environment.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {

    public final Map<String, Object> values = new ConcurrentHashMap<>();
    // True while a collection is running.
    public final AtomicBoolean b = new AtomicBoolean(false);

    // Stores one collected value under its key.
    public void a(String key, Object value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }
}
