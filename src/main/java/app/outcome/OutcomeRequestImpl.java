/*
 * Concrete payload builder. Its constructor fixes the ad type that picks the events key, and
 * buildPayload converts the events and hands the wrapping to the base class.
 */
package app.outcome;

import com.ironsource.mediationsdk.a.c_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomeRequestImpl extends OutcomeRequest {

    public OutcomeRequestImpl(final int adType) {
        this.adType = adType;
    }

    @Override
    public final String getUrl() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=3";
    }

    @Override
    public final String getEventName() {
        return "outcome";
    }

    @Override
    public final String buildPayload(ArrayList<c_2> events, JSONObject eventsParams) {
        // A null params becomes an empty object, so wrapEvents always has something to copy. Null
        // or empty events give an empty array, and events that fail to convert are dropped.
        params = eventsParams != null ? eventsParams : new JSONObject();

        JSONArray eventsToSend = new JSONArray();
        if (events != null && !events.isEmpty()) {
            for (c_2 event : events) {
                JSONObject eventJson = eventToJson(event);
                if (eventJson != null) {
                    eventsToSend.put(eventJson);
                }
            }
        }

        return wrapEvents(eventsToSend);
    }
}
