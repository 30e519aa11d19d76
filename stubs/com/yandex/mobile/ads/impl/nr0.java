// Stand-in for Yandex Mobile Ads' viewability statistics (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public class nr0 {
}
