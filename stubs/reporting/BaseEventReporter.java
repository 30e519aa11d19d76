// Stand-in for ironSource's event reporter base (ironSource SDK internals, not served here).
package reporting;

import com.ironsource.mediationsdk.adunit.events.AdUnitEvents;
import com.ironsource.mediationsdk.adunit.events.EventType;

import java.util.Map;

public abstract class BaseEventReporter {

    public final AdUnitEvents adUnitEvents;

    public BaseEventReporter(AdUnitEvents adUnitEvents) {
        this.adUnitEvents = adUnitEvents;
    }

    // Sends the event with its extra parameters, stamped now.
    public void report(EventType eventType, Map<String, Object> extraParams) {
        adUnitEvents.sendEvent(eventType, extraParams, System.currentTimeMillis());
    }
}
