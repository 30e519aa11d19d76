// Stand-in for Vungle's parsed ad (Vungle SDK internals, not served here).
package admodel;

import com.google.gson.JsonObject;

public class AdObject {

    public final JsonObject json;
    public String placementReferenceId;
    public boolean serverMarkup;

    public AdObject(JsonObject json) {
        this.json = json;
    }

    // The ad's event id as the server sent it, or null.
    public String getEventId() {
        return JsonFields.getString(json, "event_id", null);
    }
}
