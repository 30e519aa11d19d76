/*
 * Parses a JSON markup string into a markup holding an event id and an array of impression
 * strings, and reports markup type 1 to BaseMarkup callers. fromJson2 returns null rather than
 * throwing for null input, for input Gson rejects with a syntax error, or for input it parses to
 * null. Equality and hashing key on eventId alone, while toString also prints the impressions.
 */
package ads4;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import admodel.JsonFields;

public final class AdMarkup extends BaseMarkup {

    public final String eventId;

    public AdMarkup(String eventId, String[] impressions) {
        this.eventId = eventId;
        // Stores the argument as given, so a null array replaces the empty array the base class
        // starts with.
        this.impressions = impressions;
    }

    @Nullable
    public static AdMarkup fromJson2(@Nullable String markupJson) {
        if (markupJson == null) return null;

        JsonObject markup;
        try {
            Gson gson = new GsonBuilder().create();
            markup = gson.fromJson(markupJson, JsonObject.class);
        } catch (JsonSyntaxException e) {
            return null;
        }

        // Gson parses empty input to null, so this guard keeps the field lookups below from
        // running on nothing.
        if (markup == null) return null;

        String[] impressions = null;
        if (JsonFields.hasField(markup, "impression")) {
            JsonElement element = markup.get("impression");
            // A present but non-array "impression" value leaves impressions null; for example
            // {"impression":["a","b"]} yields the array ["a","b"].
            if (element.isJsonArray()) {
                List<String> impressionsList = new ArrayList<>();
                for(JsonElement entry: element.getAsJsonArray()) {
                    impressionsList.add(entry.getAsString());
                }
                impressions = impressionsList.toArray(new String[0]);
            }
        }

        String eventId = JsonFields.getString(markup, "event_id", null);

        return new AdMarkup(eventId, impressions);
    }

    @Override
    public int getMarkupType() {
        return 1;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public boolean equals(@Nullable Object otherObject) {
        if (this == otherObject) return true;

        if (otherObject == null || getClass() != otherObject.getClass()) {
            return false;
        }

        AdMarkup adMarkup = (AdMarkup) otherObject;
        // Two markups are equal when both event ids are null or both are equal strings;
        // impressions are never compared.
        return !(eventId != null ? !eventId.equals(adMarkup.eventId)
                : adMarkup.eventId != null);
    }

    @Override
    public int hashCode() {
        return eventId != null ? eventId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "    AdMarkup {"
            + "eventId='" + eventId + '\''
            + ", impression=" + Arrays.toString(this.impressions)
            + '}';
    }

}
