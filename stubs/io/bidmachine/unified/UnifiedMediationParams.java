// Stand-in for BidMachine's mediation parameters (BidMachine not served here): values a network adapter reads by name.
package io.bidmachine.unified;

import java.util.HashMap;
import java.util.Map;

public class UnifiedMediationParams {

    private final Map<String, Object> values;

    public UnifiedMediationParams(Map<String, Object> values) {
        this.values = values == null ? new HashMap<String, Object>() : values;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public boolean getBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
