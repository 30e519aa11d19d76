// Stand-in for the VAST network adapter's reading of its mediation parameters (BidMachine adapter internals, not served here).
package ads.vast;

import android.text.TextUtils;

import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.utils.BMError;

public final class GlobalChatCheckListener {

    public final String creativeAdm;
    public final float skipOffset;
    public final float companionSkipOffset;
    public final boolean useNativeClose;

    public GlobalChatCheckListener(UnifiedMediationParams params) {
        creativeAdm = params.getString("creative_adm");
        skipOffset = params.getInt("skip_offset", 0);
        companionSkipOffset = params.getInt("companion_skip_offset", 0);
        useNativeClose = params.getBool("use_native_close", false);
    }

    // Without markup there is nothing to load: the callback hears it and the load stops.
    public boolean isValid(UnifiedBannerAdCallback callback) {
        if (TextUtils.isEmpty(creativeAdm)) {
            callback.onAdLoadFailed(BMError.incorrectAdUnit());
            return false;
        }
        return true;
    }
}
