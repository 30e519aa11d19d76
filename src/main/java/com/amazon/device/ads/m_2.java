/*
 * Defers one call as a Runnable: selector 0 runs DTBAdMRAIDBannerController.n on the target, any
 * other value DTBMetricsProcessor.a; the target is cast only in run(), so a wrong type throws
 * there.
 */
package com.amazon.device.ads;

public final class m_2 implements Runnable {
    public final int c;
    public final Object d;

    public m_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                DTBAdMRAIDBannerController.n((DTBAdMRAIDBannerController)this.d);
                break;
            default:
                DTBMetricsProcessor.a((DTBMetricsProcessor)this.d);
                break;
        }
    }
}
