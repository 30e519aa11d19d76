// Stand-in for Appodeal's Meta adapter initializer notification (Appodeal SDK internals, not served here):
// tells each waiting caller how initialization ended.
package com.appodeal.ads.adapters.meta;

import com.facebook.ads.AudienceNetworkAds;

import java.util.List;

public final class a_2 implements Runnable {

    public final b_2 adapter;
    public final List<AudienceNetworkAds.InitListener> waiting;
    public final AudienceNetworkAds.InitResult result;
    public final int kind;

    public a_2(b_2 adapter, List<AudienceNetworkAds.InitListener> waiting, AudienceNetworkAds.InitResult result,
            int kind) {
        this.adapter = adapter;
        this.waiting = waiting;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (AudienceNetworkAds.InitListener listener : waiting) {
            listener.onInitialized(result);
        }
    }
}
