// Stand-in for ironSource's ad placement settings (ironSource SDK internals, not served here).
package com.ironsource.sdk;

public class b_2 {

    // The demand source name.
    public String b;

    public b_2(String demandSourceName) {
        b = demandSourceName;
    }
}
