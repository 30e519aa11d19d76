// Stand-in for ironSource's initialization event reporter (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEventReporter;

public final class InitEvents extends BaseEventReporter {

    public InitEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
