/*
 * Holds an event's attribute map and returns it through PayloadProvider; the constructor keeps the
 * map it is given rather than copying it.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import java.util.Map;

public final class EventPayload implements PayloadProvider {

    public final Map<String, Object> attributes;

    public EventPayload(Map<String, ?> attributes) {
        this.attributes = (Map<String, Object>) attributes;
    }

    @Override
    public final Map<String, Object> getAttributes() {
        return attributes;
    }
}
