// Stand-in for Yandex Mobile Ads' banner view controller (Yandex Mobile Ads internals, not served here): no banner is ever loaded.
package com.yandex.mobile.ads.banner;

public class b_2 {

    // Hands a loaded banner to its view: never happens, as no banner loads; the view stays empty.
    public static void z(g_2 view, e banner) {
    }
}
