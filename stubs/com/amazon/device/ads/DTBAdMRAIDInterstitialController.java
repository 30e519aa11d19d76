// Stand-in for Amazon Publisher Services' interstitial MRAID controller (APS SDK not served here): there is no MRAID web view, so its main-thread steps have nothing to act on.
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController extends DTBAdMRAIDController {

    public static void e(DTBAdMRAIDInterstitialController controller) {
    }

    public static void f(DTBAdMRAIDInterstitialController controller) {
    }
}
