// Stand-in for ironSource's event sender of interstitial and banner events (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.events;

public final class EventSettingsDefault extends EventSender {

    private static final EventSettingsDefault INSTANCE = new EventSettingsDefault();

    public static EventSettingsDefault getInstance() {
        return INSTANCE;
    }
}
