// Stand-in for Yandex Mobile Ads' banner view (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.banner;

public class g_2 {
}
