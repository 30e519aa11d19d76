// Stand-in for ironSource's load event reporter (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEventReporter;

public final class LoadEvents extends BaseEventReporter {

    public LoadEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
