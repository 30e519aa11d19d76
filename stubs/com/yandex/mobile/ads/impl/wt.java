// Stand-in for a Yandex Mobile Ads internal (not served here): only the listener type an image-load callback declares.
package com.yandex.mobile.ads.impl;

public class wt {

    // Hears an image load; the callers call no member of it.
    public interface a_2 {
    }
}
