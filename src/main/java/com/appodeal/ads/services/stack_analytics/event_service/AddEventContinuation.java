/*
 * Coroutine body that adds one event to the worker's store. While the database is not yet open,
 * the payload is appended to the store's pending list under the store's lock. Once the database is
 * open, earlier pending payloads are written out first and this payload is inserted after them, so
 * queued events keep lower ids than the new one. Both create and invoke build a fresh instance
 * carrying the same worker and payload for each run.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import b8.l_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import p7.k_2;
import p7.r_2;

@v7.e(c = "com.appodeal.ads.services.stack_analytics.event_service.EventWorker$add$1", f = "EventWorker.kt", l = {}, m = "invokeSuspend")
public final class AddEventContinuation extends v7.i_2 implements l_2 {

    public final EventWorker worker;
    public final PayloadProvider payload;

    public AddEventContinuation(EventWorker worker, PayloadProvider payloadProvider, t7.d_2<? super AddEventContinuation> continuation) {
        super(1, (t7.d_2) continuation);
        this.worker = worker;
        payload = payloadProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k_2.b(obj);
        SQLiteEventStore store = worker.getStore();
        PayloadProvider payloadProvider = payload;
        Objects.requireNonNull(store);
        Intrinsics.checkNotNullParameter(payloadProvider, "payload");
        if (!store.isDatabaseOpen()) {
            // Locks the same monitor flushPending holds while draining and clearing, so an append
            // cannot slip in between insertion and clear and be dropped.
            synchronized (store) {
                store.pending.add(payloadProvider);
            }
        } else {
            // Flushing before inserting preserves arrival order in the table: queued payloads get
            // smaller ids than this one.
            store.flushPending();
            store.insertEvent(payloadProvider);
        }
        return r_2.a;
    }

    @Override
    public final t7.d_2<r_2> create(t7.d_2<?> continuation) {
        return (t7.d_2<r_2>) (t7.d_2) new AddEventContinuation(worker, payload, (t7.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AddEventContinuation) (Object) create((t7.d_2) obj)).invokeSuspend(r_2.a);
    }
}
