/*
 * Wraps one of seven fixed calls on a single target in a Runnable: the selector picks the call,
 * and run() casts the target to the type that call needs.
 */
package com.amazon.device.ads;

import com.appodeal.ads.utils.ExchangeAd;
import com.appodeal.ads.utils.e0_2;
import com.criteo.publisher.advancednative.CriteoNativeLoader;
import com.my.target.common.MyTargetContentProvider;
import com.my.tracker.obfuscated.q_2;
import com.yandex.mobile.ads.rewarded.a_2;

import java.util.HashMap;

// c selects the task to run; d is its target.
public final class x_2 implements Runnable {
    /**
     * Values 0 to 5 pick a case; any other value runs the a_2 call.
     */
    public final int c;
    public final Object d;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                DTBAdRequest.b((DTBAdRequest)this.d);
                break;
            case 1:
                ((ExchangeAd)this.d).trackError(1004);
                break;
            case 2:
                e0_2 exchange = (e0_2)this.d;
                HashMap map = e0_2.l;
                // Throws on a null target before l() runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exchange, "this$0");
                exchange.l();
                break;
            case 3:
                CriteoNativeLoader.b((CriteoNativeLoader)this.d);
                break;
            case 4:
                MyTargetContentProvider.a((MyTargetContentProvider)this.d);
                break;
            case 5:
                q_2.b((q_2)this.d);
                break;
            default:
                a_2.h((a_2)this.d);
                break;
        }
    }

    /**
     * The target is cast only in run(), so a wrong type fails there rather than here.
     */
    public x_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }
}
