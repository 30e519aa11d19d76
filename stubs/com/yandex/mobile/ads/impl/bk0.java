// Stand-in for Yandex Mobile Ads' initialization settings (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public class bk0 {
}
