package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.z_2;

// c selects the touch handler; d is the object it is forwarded to.
public final class b0_2 implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch: 0 goes to DTBAdView, and any other value goes to the z_2
     * branch.
     */
    public final int c;
    public final Object d;

    public b0_2(Object target, int type) {
        this.c = type;
        this.d = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The cast must match the type passed with c. A mismatch throws ClassCastException only
        // when a touch arrives.
        switch (this.c) {
            case 0:
                return DTBAdView.b((DTBAdView)this.d, view, motionEvent);
            default:
                return z_2.a((z_2.e)this.d, view, motionEvent);
        }
    }
}
