// Stand-in for Cloud Firestore (not served here): all documents in memory, keyed by their full path.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentStore {
    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    // Documents directly inside a collection, as (path, data) pairs.
    synchronized List<Map.Entry<String, Map<String, Object>>> list(String collectionPath) {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String rest = e.getKey().startsWith(prefix) ? e.getKey().substring(prefix.length()) : null;
            if (rest != null && !rest.isEmpty() && !rest.contains("/")) {
                out.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), new LinkedHashMap<>(e.getValue())));
            }
        }
        return out;
    }

    // Writes fields; with merge false the document is replaced, otherwise its other fields stay.
    synchronized void write(String path, Map<?, ?> fields, boolean merge, boolean mustExist) {
        Map<String, Object> current = documents.get(path);
        if (mustExist && current == null) {
            throw new IllegalStateException("NOT_FOUND: no document to update: " + path);
        }
        Map<String, Object> data = merge && current != null ? new HashMap<>(current) : new HashMap<String, Object>();
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            // Dotted keys are stored as written, not as nested paths as the real update() does.
            String field = String.valueOf(e.getKey());
            Object value = e.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).apply(data.get(field));
            } else {
                value = Mapper.toPlain(Mapper.toTree(value));
            }
            data.put(field, value);
        }
        documents.put(path, data);
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    // Results are told on the main looper, as on a phone.
    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
