// Stand-in for Vungle's cookie model (Vungle SDK internals, not served here): named values under one id.
package model;

import java.util.HashMap;
import java.util.Map;

import persistence.DataStore;

public class CoppaCookie implements DataStore.Identifiable {

    public final Map<String, Boolean> booleanValues = new HashMap<>();
    public final Map<String, String> stringValues = new HashMap<>();

    private final String id;

    public CoppaCookie(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    /** Booleans are kept as such; any other value as its text. */
    public void putValue(String key, Object value) {
        if (value instanceof Boolean) {
            booleanValues.put(key, (Boolean) value);
        } else if (value != null) {
            stringValues.put(key, value.toString());
        }
    }
}
