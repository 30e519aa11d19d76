// Stand-in for Appodeal's Meta adapter initializer state (Appodeal SDK internals, not served here).
package com.appodeal.ads.adapters.meta;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

public final class b_2 {

    // Callers waiting for initialization to end.
    public List<AudienceNetworkAds.InitListener> a;
    // Whether initialization is running.
    public boolean b;
    // Whether it succeeded.
    public boolean c;
}
