/*
 * Keeps the first ad of a server response as a JSON string plus its placement reference id, and
 * rebuilds an AdObject from that string on demand; it reports markup type 2.
 */
package ads4;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import admodel.AdObject;

public final class ServerAdMarkup extends BaseMarkup {

    @NonNull public final String placementReferenceId;
    // first ad of the response, kept as raw JSON
    public final String rawJson;

    public ServerAdMarkup(@NonNull JsonObject response, @NonNull String[] impressions) {
        super();
        this.impressions = impressions;
        // The response must hold an "ads" array whose first element is an object with
        // placement_reference_id, or these calls throw.
        JsonArray ads_array = response.getAsJsonArray("ads");
        JsonElement ad0 = ads_array.get(0);
        placementReferenceId = ad0.getAsJsonObject().get("placement_reference_id").getAsString();
        rawJson = ad0.getAsJsonObject().toString();
    }

    @NonNull
    public AdObject parseAd(){
        JsonObject serverAdJson = JsonParser.parseString(rawJson).getAsJsonObject();
        AdObject adObject = new AdObject(serverAdJson);
        adObject.placementReferenceId = placementReferenceId;
        adObject.serverMarkup = true;
        return adObject;
    }

    @Override
    public int getMarkupType() {
        return 2;
    }

    @Override
    public String getEventId() {
        // Reparses rawJson on every call, building a new AdObject each time.
        return parseAd().getEventId();
    }

}
