// Stand-in for Yandex Mobile Ads' rewarded ad controller (Yandex Mobile Ads internals, not served here): no rewarded ad is ever loaded.
package com.yandex.mobile.ads.rewarded;

public class a_2 {

    // Reward step: nothing was shown, so nothing is rewarded.
    public static void f(a_2 controller, Reward reward) {
    }

    // Dismiss step: nothing is on screen.
    public static void g(a_2 controller) {
    }

    // Shown step: nothing is on screen.
    public static void h(a_2 controller) {
    }
}
