// Stand-in for Yandex Mobile Ads' loaded banner (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.banner;

public class e {
}
