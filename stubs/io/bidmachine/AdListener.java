// Stand-in for BidMachine's ad listener (BidMachine not served here).
package io.bidmachine;

import io.bidmachine.utils.BMError;

public interface AdListener<AdType> {

    void onAdLoaded(AdType ad);

    void onAdLoadFailed(AdType ad, BMError error);
}
