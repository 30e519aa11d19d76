// Stand-in for Google's datatransport (not served here): there is no telemetry backend in this app, so
// events are dropped and their senders told they were taken.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {
    // Schedules one event: it is dropped and the callback hears success.
    public static void a(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback,
                         EventInternal event) {
        callback.onSchedule(null);
    }

    // Persists one event inside the store's critical section: nothing is kept.
    public static Object b(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        return null;
    }
}
