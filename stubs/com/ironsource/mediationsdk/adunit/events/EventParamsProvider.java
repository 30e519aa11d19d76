// Stand-in for ironSource's provider of common event parameters (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public interface EventParamsProvider {

    Map<String, Object> getEventParams(EventType eventType);
}
