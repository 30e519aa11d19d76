// Stand-in for Yandex Mobile Ads' tracking event (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public class nm {
}
