package com.appodeal.ads;

import app.callbacks.DeferredTask;

/**
 * Background part of clearing the cache from a link: d is the activity, e the main-thread handler,
 * f the wait dialog. It does what the cache-clear button's task does (DeferredTask kind 0).
 */
public final class g3_2 implements Runnable {
    // Kind the creator passes; this class has one job.
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public g3_2(Object activity, Object handler, Object dialog, int kind) {
        this.c = kind;
        this.d = activity;
        this.e = handler;
        this.f = dialog;
    }

    @Override
    public final void run() {
        // Passes its three values on in the same order with kind 0 fixed; c plays no part. The
        // task runs on the calling thread.
        new DeferredTask(this.d, this.e, this.f, 0).run();
    }
}
