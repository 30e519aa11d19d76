/*
 * Captures a b_2.a_2 and a boolean so a listener call can be replayed later. invoke passes both,
 * plus the received listener cast to b_2, to a_2.A when c is 0 and to a_2.i for any other c.
 */
package com.applovin.exoplayer2.dispatch;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2 {
    // Selects which of the captured calls this instance forwards to.
    public final int c;
    public final b_2.a_2 d;
    public final boolean e;


    public n_2(b_2.a_2 one, boolean flag, int three) {
        this.c = three;
        this.d = one;
        this.e = flag;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.A(this.d, this.e, (b_2) obj);
                break;
            default:
                a_2.i(this.d, this.e, (b_2) obj);
                break;
        }
    }
}
