/*
 * Holds an object and an integer that is passed on unchanged. Both go either to a_2.n with a
 * received listener object, or, when used as a task continuation, to
 * FirebaseAuthCredentialsProvider.a with the finished task.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;

public final class i0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {
    public final Object d;
    /**
     * A value passed to each forwarded call, not a branch selector.
     */
    public final int c;

    @Override
    public final void invoke(final Object obj) {
        a_2.n((b_2.a_2) this.d, this.c, (b_2) obj);
    }

    @Override
    public final Object then(final Task task) throws Exception {
        return FirebaseAuthCredentialsProvider.a((FirebaseAuthCredentialsProvider) this.d, this.c, task);
    }

    public i0_2(final Object obj, final int value) {
        this.d = obj;
        this.c = value;
    }
}
