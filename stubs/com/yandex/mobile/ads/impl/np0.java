// Stand-in for Yandex Mobile Ads' value check (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public interface np0 {
    boolean a(Object value);
}
