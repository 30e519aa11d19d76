/*
 * Base class for request payloads. A subclass's buildPayload stores the shared params; wrapEvents
 * then copies them, adds a timestamp and the events array, and returns the JSON text. eventToJson
 * turns one event into an object for that array.
 */
package app.outcome;

import android.text.TextUtils;

import com.ironsource.mediationsdk.a.c_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OutcomeRequest {
    public abstract String getEventName();

    public abstract String getUrl();

    public final String wrapEvents(JSONArray events) {
        try {
            // params must be set first. Until then, or if any step throws, the result is an empty
            // string.
            if (params != null) {
                // Parsing the text of params builds a new object, so the puts below do not change
                // the stored params.
                final JSONObject responseJson = new JSONObject(params.toString());
                responseJson.put("timestamp", IronSourceUtils.getTimeStamp());
                // ad type 2 sends its events under a separate key
                responseJson.put(adType != 2 ? "events" : "InterstitialEvents", events);
                return responseJson.toString();
            }
        } catch (Exception ignored) {
        }

        return "";
    }

    public static JSONObject eventToJson(c_2 event) {
        JSONObject json = null;
        try {
            // Non-empty text from the event seeds the object, and eventId and timestamp are put on
            // top, replacing keys with the same names. Text that fails to parse makes the method
            // return null, which callers must skip.
            if (!TextUtils.isEmpty(event.c())) {
                json = new JSONObject(event.c());
            } else {
                json = new JSONObject();
            }
            json.put("eventId", event.a());
            json.put("timestamp", event.b());

        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    public int adType;
    public JSONObject params;

    public String eventName;

    public abstract String buildPayload(ArrayList<c_2> events, JSONObject eventsParams);
}
