// Stand-in for Yandex Mobile Ads' list check (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

import java.util.List;

public interface ms1 {
    boolean a(List list);
}
