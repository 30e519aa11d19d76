// Stand-in for BidMachine's view-ad callback (BidMachine not served here).
package io.bidmachine.unified;

import android.view.View;

import io.bidmachine.utils.BMError;

public interface UnifiedBannerAdCallback {

    void onAdLoaded(View view);

    void onAdLoadFailed(BMError error);

    void onAdClicked();
}
