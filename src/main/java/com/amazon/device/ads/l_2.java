/*
 * Defers one controller call as a Runnable: selector 0 runs DTBAdMRAIDBannerController.o, any
 * other value DTBAdMRAIDInterstitialController.e; a controller of the other type makes run() throw
 * ClassCastException.
 */
package com.amazon.device.ads;

public final class l_2 implements Runnable {
    public final int c;
    public final Object d;

    public l_2(DTBAdMRAIDController controller, int type) {
        this.c = type;
        this.d = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                DTBAdMRAIDBannerController.o((DTBAdMRAIDBannerController)this.d);
                break;
            default:
                DTBAdMRAIDInterstitialController.e((DTBAdMRAIDInterstitialController)this.d);
                break;
        }
    }
}
