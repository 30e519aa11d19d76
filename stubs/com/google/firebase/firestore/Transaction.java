// Stand-in for Cloud Firestore (not served here): reads and writes that a transaction function makes.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public class Transaction {
    final FirebaseFirestore firestore;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public interface Function<T> {
        T apply(Transaction transaction) throws Exception;
    }

    // A document lookup inside the transaction finished: its snapshot, or the failure.
    public static DocumentSnapshot a(Transaction transaction, Task task) {
        if (!task.isSuccessful()) {
            // Thrown as Task.getResult() does, so the continuation fails with the cause.
            throw new RuntimeExecutionException(task.getException());
        }
        return (DocumentSnapshot) task.getResult();
    }
}
