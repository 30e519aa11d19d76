// Stand-in for Yandex Mobile Ads' video ad event fan-out (Yandex Mobile Ads internals, not served here): each step tells every registered listener.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

public class yk0 {

    /** Told a step of a video ad. */
    public interface a_2 {
        void a(String step, VideoAd ad);
    }

    // Tells each listener in the set that the ad was completed.
    public static void m(Set listeners, VideoAd ad) {
        tell(listeners, "completed", ad);
    }

    // Tells each listener in the set that the ad was skipped.
    public static void s(Set listeners, VideoAd ad) {
        tell(listeners, "skipped", ad);
    }

    private static void tell(Set listeners, String step, VideoAd ad) {
        for (Object listener : listeners) {
            ((a_2) listener).a(step, ad);
        }
    }
}
