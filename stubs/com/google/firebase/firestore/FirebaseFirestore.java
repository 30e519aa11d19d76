// Stand-in for Cloud Firestore (not served here): the entry point to in-process documents and collections.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final DocumentStore store = new DocumentStore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    // Runs a transaction's function on the executor against this database.
    public static Task c(final FirebaseFirestore firestore, Executor executor, final Transaction.Function function,
                         final com.google.firebase.firestore.core.Transaction coreTransaction) {
        return Tasks.call(executor, () -> function.apply(new Transaction(firestore)));
    }
}
