/*
 * Captures three objects with no selector. When invoked with a listener, it passes them in order,
 * with that listener cast to b_2, to a_2.F.
 */
package com.applovin.exoplayer2.dispatch;

import com.applovin.exoplayer2.c.h_2;

public final class o_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final Object c;

    public final Object d;

    public final Object e;

    @Override
    public final void invoke(Object obj) {
        a_2.F((b_2.a_2) this.c, (com.applovin.exoplayer2.v_2) this.d, (h_2) this.e, (b_2) obj);
    }

    public o_2(Object one, Object two, Object three) {
        this.c = one;
        this.d = two;
        this.e = three;
    }
}
