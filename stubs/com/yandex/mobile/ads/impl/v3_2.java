// Stand-in for a Yandex Mobile Ads internal (not served here): a video ad's playback tracker; ads never fill, so
// no video ad is played and there is nothing to track.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

public final class v3_2 {

    public static void a(v3_2 tracker, VideoAd ad) {
    }
}
