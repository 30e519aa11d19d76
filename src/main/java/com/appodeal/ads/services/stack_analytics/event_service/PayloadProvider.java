/*
 * Source of an event's attributes, which SQLiteEventStore serializes into the events table.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import java.util.Map;

public interface PayloadProvider {

    Map<String, Object> getAttributes();
}
