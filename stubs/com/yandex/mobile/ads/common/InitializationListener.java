// Stand-in for Yandex Mobile Ads' initialization listener (Yandex Mobile Ads not served here).
package com.yandex.mobile.ads.common;

public interface InitializationListener {

    void onInitializationCompleted();
}
