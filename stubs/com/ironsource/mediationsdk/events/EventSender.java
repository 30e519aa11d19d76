// Stand-in for ironSource's event sender (ironSource SDK internals, not served here): no event server, events are kept in memory.
package com.ironsource.mediationsdk.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventSender {

    public final List<EventData> events = new CopyOnWriteArrayList<>();

    public void logEvent(EventData eventData) {
        if (eventData != null) {
            events.add(eventData);
        }
    }
}
