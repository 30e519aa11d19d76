// Stand-in for Yandex Mobile Ads' video ad (Yandex Mobile Ads not served here).
package com.yandex.mobile.ads.video.playback.model;

public class VideoAd {
}
