/*
 * Holds a target and a kind, and on invoke forwards the target and the received object to one of
 * two a_2 methods: kind 0 picks a_2.h and any other kind picks a_2.c0.
 */
package com.applovin.exoplayer2.a;

public final class c_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects which forwarded call invoke performs.
    public final int c;
    public final b_2.a_2 d;

    public c_2(final b_2.a_2 target, final int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void invoke(final Object obj) {
        switch (this.c) {
            case 0:
                a_2.h(this.d, (b_2) obj);
                return;
            default:
                a_2.c0(this.d, (b_2) obj);
        }
    }
}
