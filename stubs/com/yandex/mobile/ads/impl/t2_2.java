// Stand-in for Yandex Mobile Ads' ad loading state value (Yandex Mobile Ads internals, not served here).
package com.yandex.mobile.ads.impl;

public class t2_2 {
}
