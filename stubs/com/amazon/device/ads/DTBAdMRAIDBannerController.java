// Stand-in for Amazon Publisher Services' banner MRAID controller (APS SDK not served here): there is no MRAID web view, so its main-thread steps have nothing to act on.
package com.amazon.device.ads;

public class DTBAdMRAIDBannerController extends DTBAdMRAIDController {

    public static void i(DTBAdMRAIDBannerController controller) {
    }

    public static void n(DTBAdMRAIDBannerController controller) {
    }

    public static void o(DTBAdMRAIDBannerController controller) {
    }

    public static void p(DTBAdMRAIDBannerController controller) {
    }
}
