/*
 * Pairs a stored row id with its deserialized payload, as produced by
 * SQLiteEventStore.getRequestEvents. Two events are equal only when both the id and the payload
 * are equal.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import kotlin.jvm.internal.Intrinsics;

public final class RequestEvent {

    /**
     * Row id from the events table; passing it to SQLiteEventStore.remove deletes that row.
     */
    public final long eventId;
    public final EventPayload payload;

    public RequestEvent(long eventId, EventPayload payload) {
        this.eventId = eventId;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.i("RequestEvent(eventId=");
        builder.append(eventId);
        builder.append(", payload=");
        builder.append(payload);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RequestEvent)) {
            return false;
        }
        RequestEvent requestEvent = (RequestEvent) object;
        if (eventId != requestEvent.eventId) {
            return false;
        }
        // EventPayload defines no equals, so this compares payload references: two events read in
        // separate calls are unequal even when their ids and attributes match.
        if (!Intrinsics.areEqual(payload, requestEvent.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = eventId;
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5
        // yields 5, which times 31 gives 155, and the payload's hash is then added to that.
        return payload.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }
}
