// Stand-in for Yandex Mobile Ads' video ad model (not served here).
package com.yandex.mobile.ads.video.playback.model;

public final class VideoAd {
}
