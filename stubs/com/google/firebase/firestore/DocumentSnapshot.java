// Stand-in for Cloud Firestore (not served here): a copy of one document's fields as read.
package com.google.firebase.firestore;

import com.google.firebase.database.Mapper;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    /**
     * Here a dotted name is one key, while Firestore reads "a.b" as a path into nested maps.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public <T> T toObject(Class<T> type) {
        return data == null ? null : Mapper.fromTree(Mapper.toTree(data), type);
    }
}
