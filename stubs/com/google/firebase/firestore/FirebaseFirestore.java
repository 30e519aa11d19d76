// Stand-in for Cloud Firestore (not served here): the entry point to in-process documents and collections.
package com.google.firebase.firestore;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.AppProcess;

import java.util.concurrent.Executor;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Application app;
    final DocumentStore store = new DocumentStore();

    private FirebaseFirestore(Application app) {
        this.app = app;
    }

    // One set of documents per app process (see AppProcess).
    public static synchronized FirebaseFirestore getInstance() {
        Application current = AppProcess.current();
        if (instance == null || instance.app != current) {
            instance = new FirebaseFirestore(current);
        }
        return instance;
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
        // Runs once with no isolation; the real SDK retries on conflicting writes.
        return Tasks.call(executor, () -> function.apply(new Transaction(firestore)));
    }
}
