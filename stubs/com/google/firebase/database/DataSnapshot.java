// Stand-in for Firebase Realtime Database (not served here): an immutable copy of the value at a location.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    // Tree form; maps are LinkedHashMaps in the order the children are read.
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    // Deep copy whose maps iterate in key order.
    static Object ordered(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        List<String> keys = new ArrayList<>();
        for (Object k : ((Map<?, ?>) node).keySet()) {
            keys.add((String) k);
        }
        Collections.sort(keys, (a, b) -> Query.compareKeys(a, b));
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, ordered(((Map<?, ?>) node).get(k)));
        }
        return out;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    /**
     * Firebase throws DatabaseException for a path holding . # $ [ or ]; this stub reads any path.
     */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String k : Path.split(path)) {
            if (k.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        }
        return new DataSnapshot(ref.child(path), ordered(node));
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                list.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return list;
    }

    // Plain Java form: maps, lists (for array-like children), String, Boolean, Long, Double.
    public Object getValue() {
        return Mapper.toPlain(value);
    }

    public <T> T getValue(Class<T> type) {
        return Mapper.fromTree(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
