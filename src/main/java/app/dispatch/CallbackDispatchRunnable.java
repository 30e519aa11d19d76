/*
 * Runnable that carries four untyped arguments and an integer kind, and on run casts them to the
 * parameter types of one of four targets and calls it. Kind 0 calls DefaultScheduler.a, kind 1
 * reports onLoadCompleted to a MediaSourceEventListener, kind 2 calls gv0.a, and any other value
 * goes to ss0.a_2.b. Callers must pass arguments whose runtime types match the chosen kind, or run
 * throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.bk0;
import com.yandex.mobile.ads.impl.gv0;
import com.yandex.mobile.ads.impl.ss0;

/** Runs one of several static callbacks, chosen by kind, with the four stored arguments. */
public final class CallbackDispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The constructor takes kind as its last parameter, although the field is declared first.
     */
    public CallbackDispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DefaultScheduler.a((DefaultScheduler) first, (TransportContext) second, (TransportScheduleCallback) third, (EventInternal) fourth);
                break;
            case 1:
                ((MediaSourceEventListener) second).onLoadCompleted(((MediaSourceEventListener.EventDispatcher) first).windowIndex, ((MediaSourceEventListener.EventDispatcher) first).mediaPeriodId, (LoadEventInfo) third, (MediaLoadData) fourth);
                break;
            case 2:
                gv0.a((gv0) first, (Context) second, (bk0) third, (InitializationListener) fourth);
                break;
            // default catches every kind other than 0, 1 and 2, negative values included.
            default:
                ss0.a_2.b((ss0.a_2) first, (ss0) second, (ss0.b_2) third, (ss0.c_2) fourth);
                break;
        }
    }
}
