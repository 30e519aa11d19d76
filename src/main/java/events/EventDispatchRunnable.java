/*
 * Bundles two objects and an int so that one of seven fixed branches can run later, on whatever
 * executes the Runnable. Kind 0 handles a failed event batch for EventStore: retryable codes put
 * the events back at the front of the pending queue up to a retry limit, after which the queue is
 * dropped. The other kinds cast first and second to fixed types and pass them to library code.
 */
package events;

import android.content.Context;
import android.graphics.SurfaceTexture;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.my.target.d1_2;

import java.util.List;

import collections.Equality;

// Runs one of several deferred calls, chosen by kind.
public final class EventDispatchRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    public EventDispatchRunnable(Object first, Object second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Integer event = (Integer) first;
                List processedEvents = (List) second;
                // Throws NullPointerException naming $processedEvents when the list is null,
                // before any store state changes.
                Intrinsics.checkNotNull(processedEvents, "$processedEvents");
                // Continues only for a code that is in retryCodes and absent from skipCodes; a
                // code in both lists, for example, is skipped.
                if (Equality.contains(EventStore.skipCodes, event) || !Equality.contains(EventStore.retryCodes, event)) {
                    return;
                }
                EventStore app = EventStore.INSTANCE;
                // With retryCount at 4 the events go back and the count becomes 5; the next
                // retryable failure clears the whole queue and restarts the count at 0.
                if (EventStore.retryCount >= 5) {
                    app.getPendingEvents().clear();
                    EventStore.retryCount = 0;
                } else {
                    // Inserting at index 0 puts the failed events, in their original order, ahead
                    // of any events already pending.
                    app.getPendingEvents().addAll(0, processedEvents);
                    EventStore.retryCount = EventStore.retryCount + 1;
                }
                return;
            case 1:
                ((AudioRendererEventListener.EventDispatcher) first).enabled((DecoderCounters) second);
                return;
            case 2:
                // The view makes its surface from the texture itself; outside code can only read it.
                ((SphericalGLSurfaceView) first).getVideoSurface();
                return;
            case 3:
                // This and the remaining kinds cast both fields to the types shown; pairing a kind
                // with other objects throws ClassCastException here.
                LocalStore.q((LocalStore) first, (List) second);
                return;
            case 4:
                AsyncQueue.b((AsyncQueue) first, (AsyncQueue.TimerId) second);
                return;
            case 5:
                d1_2.a((d1_2) first, (Context) second);
                return;
            // Any kind other than 0 to 5, such as 6 or -1, lands here.
            default:
                com.yandex.mobile.ads.banner.b_2.z((com.yandex.mobile.ads.banner.g_2) first,
                        (com.yandex.mobile.ads.banner.e) second);
                return;
        }
    }
}
