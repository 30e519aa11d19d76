// Stand-in for Yandex Mobile Ads' service task (Yandex Mobile Ads internals, not served here): no Yandex server.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class qw0 {

    // Sends the statistics: there is no server, so nothing is sent.
    public static void c(Context context, nr0 stats, a_2 listener) {
    }

    // Hears the end of the task.
    public interface a_2 {
    }
}
