// Stand-in for Appodeal's mediated ad network (Appodeal SDK internals, not served here).
package com.appodeal.ads;

public class AdNetwork {

    private final String name;

    public AdNetwork(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
