// Stand-in for ironSource's stored event (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.a;

public class c_2 {

    private final int eventId;
    private final long timestamp;
    private final String params;

    public c_2(int eventId, long timestamp, String params) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.params = params;
    }

    // The event id.
    public int a() {
        return eventId;
    }

    // When it happened, in milliseconds.
    public long b() {
        return timestamp;
    }

    // Its extra parameters as JSON text, or null.
    public String c() {
        return params;
    }
}
