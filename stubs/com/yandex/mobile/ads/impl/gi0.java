// Stand-in for Yandex Mobile Ads' video tracking event (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public final class gi0 {
}
