// Stand-in for Vungle's JSON field helpers (Vungle SDK internals, not served here).
package admodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class JsonFields {

    private JsonFields() {
    }

    // True when the object holds the field with a non-null value.
    public static boolean hasField(JsonObject object, String name) {
        if (object == null || !object.has(name)) {
            return false;
        }
        JsonElement value = object.get(name);
        return value != null && !value.isJsonNull();
    }

    public static String getString(JsonObject object, String name, String defaultValue) {
        if (!hasField(object, name)) {
            return defaultValue;
        }
        return object.get(name).getAsString();
    }
}
