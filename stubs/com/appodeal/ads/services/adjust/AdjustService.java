// Stand-in for Appodeal's Adjust service (Appodeal internals, not served here): keeps the latest attribution and frees whoever waits for it.
package com.appodeal.ads.services.adjust;

import com.adjust.sdk.AdjustAttribution;
import com.appodeal.ads.modules.common.internal.service.ServiceInitializationAwaiter;

public class AdjustService {

    public final ServiceInitializationAwaiter a = new AttributionDataAwaiterImpl();

    public AdjustAttribution attribution;

    // Keeps the attribution Adjust reported.
    public void b(AdjustAttribution attribution) {
        this.attribution = attribution;
    }
}
