// Stand-in for ironSource's demand source registry (ironSource SDK internals, not served here).
package com.ironsource.sdk.d;

import com.ironsource.sdk.g.c_2;
import com.ironsource.sdk.g.d_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {

    public final Map<String, c_2> sources = new ConcurrentHashMap<>();

    // The registered source of that product and name, or null.
    public c_2 a(d_2.e productType, String name) {
        if (name == null) {
            return null;
        }
        c_2 source = sources.get(name);
        return source != null && source.productType == productType ? source : null;
    }
}
