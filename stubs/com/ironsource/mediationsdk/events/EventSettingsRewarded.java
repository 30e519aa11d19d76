// Stand-in for ironSource's event sender of rewarded video and offerwall events (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.events;

public final class EventSettingsRewarded extends EventSender {

    private static final EventSettingsRewarded INSTANCE = new EventSettingsRewarded();

    public static EventSettingsRewarded getInstance() {
        return INSTANCE;
    }
}
