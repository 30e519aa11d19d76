// Stand-in for ironSource's show event reporter (ironSource SDK internals, not served here).
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEventReporter;

public final class ShowEvents extends BaseEventReporter {

    public ShowEvents(AdUnitEvents adUnitEvents) {
        super(adUnitEvents);
    }
}
