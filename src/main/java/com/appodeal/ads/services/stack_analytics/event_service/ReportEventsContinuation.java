/*
 * Coroutine body for reporting events. Its invokeSuspend only processes the incoming result and
 * returns r_2.a, touching neither the store nor the network. Both create and invoke build a new
 * instance around the continuation they receive.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import b8.l_2;

import p7.k_2;
import p7.r_2;

@v7.e(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$report$1",
        f = "EventWorker.kt",
        l = {},
        m = "invokeSuspend")
public final class ReportEventsContinuation extends v7.i_2 implements l_2 {

    public ReportEventsContinuation(t7.d_2<? super ReportEventsContinuation> continuation) {
        super(1, (t7.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k_2.b(obj);
        return r_2.a;
    }

    @Override
    public final t7.d_2<r_2> create(t7.d_2<?> continuation) {
        return (t7.d_2<r_2>) (t7.d_2) new ReportEventsContinuation((t7.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Builds the instance directly rather than through create, which has the same effect here
        // because the class carries no captured state.
        return new ReportEventsContinuation((t7.d_2) obj).invokeSuspend(r_2.a);
    }
}
