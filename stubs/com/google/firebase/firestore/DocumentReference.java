// Stand-in for Cloud Firestore (not served here): one document, read and written in the app's process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.Mapper;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(firestore, path + "/" + id);
    }

    public Task<DocumentSnapshot> get() {
        final DocumentSnapshot snapshot = new DocumentSnapshot(this, firestore.store.read(path));
        return complete(snapshot, null);
    }

    // Replaces the document with the object's fields (a Map or a model object).
    public Task<Void> set(Object data) {
        Object fields = data instanceof Map ? data : Mapper.toPlain(Mapper.toTree(data));
        firestore.store.write(path, fields instanceof Map ? (Map<?, ?>) fields : Collections.emptyMap(), false, false);
        return complete(null, null);
    }

    // Changes the given fields of an existing document; a missing document makes the task fail.
    public Task<Void> update(Map<String, Object> fields) {
        try {
            firestore.store.write(path, fields, true, true);
            return complete(null, null);
        } catch (IllegalStateException e) {
            // Fails with IllegalStateException here, not FirebaseFirestoreException with code
            // NOT_FOUND as in the real SDK.
            return complete(null, e);
        }
    }

    public Task<Void> update(String field, Object value) {
        return update(Collections.singletonMap(field, value));
    }

    public Task<Void> delete() {
        firestore.store.delete(path);
        return complete(null, null);
    }

    private <T> Task<T> complete(final T result, final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        firestore.store.post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
        return source.getTask();
    }
}
