// Stand-in for Appodeal's AdMob rewarded video adapter (Appodeal SDK internals, not served here): only its
// reward hand-over; ads never fill, so a reward is never earned in practice.
package com.appodeal.ads.adapters.admob.rewarded_video;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UnifiedAdmobRewarded {

    private UnifiedAdmobRewarded() {
    }

    // The user earned the reward: the video counts as finished.
    public static void a(UnifiedRewardedCallback callback, RewardItem reward) {
        callback.onAdFinished();
    }
}
