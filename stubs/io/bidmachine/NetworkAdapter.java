// Stand-in for BidMachine's network adapter (BidMachine not served here): no network here supplies an ad.
package io.bidmachine;

import io.bidmachine.unified.UnifiedRichMediaAd;

public class NetworkAdapter {

    // The adapter's rich media ad, or null when it has none.
    public UnifiedRichMediaAd createRichMedia() {
        return null;
    }
}
