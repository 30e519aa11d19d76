// Stand-in for the Facebook SDK's app-event queue (not served here): events wait in memory; a flush has no Graph server to send them to, so it drops them.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class j {

    public static final j a = new j();

    public static final e b = new e();

    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();

    /** The pending timed flush, or null. */
    public static volatile ScheduledFuture<?> d;

    /** The timed flush. */
    public static final Runnable e_3 = () -> {
        d = null;
        a(q_2.TIMER);
    };

    private j() {
    }

    // Sends every queued event: no server is reachable, so they are dropped.
    public static void a(q_2 reason) {
        synchronized (b) {
            for (v_2 state : b.a.values()) {
                synchronized (state) {
                    state.c.clear();
                }
            }
        }
    }
}
