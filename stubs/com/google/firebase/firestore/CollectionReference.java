// Stand-in for Cloud Firestore (not served here): a collection of documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String id) {
        // Unchecked; the real one throws on null id.
        return new DocumentReference(firestore, path + "/" + id);
    }

    // A document was written by add(): the caller gets its reference once the write succeeded.
    public static DocumentReference d(DocumentReference document, Task task) {
        if (!task.isSuccessful()) {
            // Thrown as Task.getResult() does, so the continuation fails with the cause.
            throw new RuntimeExecutionException(task.getException());
        }
        return document;
    }
}
