/*
 * Captures three values and a kind so that one object can act as a player-event callback or as a
 * function over a transaction. invoke uses the kind to pick a_2.l or a_2.J. apply ignores the kind
 * and passes the Firestore instance, the executor and the transaction function, along with the
 * received core transaction, to FirebaseFirestore.c.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.h.m_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Executor;

public final class k0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Function {
    // Selects which forwarded call invoke performs.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final Object apply(final Object o) {
        return FirebaseFirestore.c((FirebaseFirestore) this.d, (Executor) this.e, (Transaction.Function) this.f, (com.google.firebase.firestore.core.Transaction) o);
    }

    @Override
    public final void invoke(final Object obj) {
        // Kind 0 expects e and f to be a v_2 and an h_2; every other kind expects a j and an m_2.
        switch (this.c) {
            case 0:
                a_2.l((b_2.a_2) this.d, (com.applovin.exoplayer2.v_2) this.e, (h_2) this.f, (b_2) obj);
                return;
            default:
                a_2.J((b_2.a_2) this.d, (j) this.e, (m_2) this.f, (b_2) obj);
        }
    }

    /**
     * The kind is the last argument but is stored in c.
     */
    public k0_2(final Object target, final Object argument, final Object extra, final int kind) {
        this.c = kind;
        this.d = target;
        this.e = argument;
        this.f = extra;
    }
}
