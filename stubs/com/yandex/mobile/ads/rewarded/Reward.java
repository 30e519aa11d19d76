// Stand-in for Yandex Mobile Ads' reward (Yandex Mobile Ads not served here).
package com.yandex.mobile.ads.rewarded;

public interface Reward {

    int getAmount();

    String getType();
}
