// Stand-in for ironSource's event record (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

public class EventData {

    public final int eventId;
    public final long timestamp;
    public final JSONObject params;

    public EventData(int eventId, long timestamp, JSONObject params) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.params = params;
    }
}
