// Stand-in for ironSource's ad controller (ironSource SDK internals, not served here): there is no ad to show.
package com.ironsource.sdk.d;

import java.util.Map;

public class c_2 {

    // Shows the source's interstitial; nothing is loaded here, so nothing is shown.
    public void a(com.ironsource.sdk.g.c_2 source, Map params, com.ironsource.sdk.j.a.c_2 listener) {
    }
}
