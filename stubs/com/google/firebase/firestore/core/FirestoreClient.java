// Stand-in for Cloud Firestore internals (not served here): completes the tasks the client hands out.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;

public class FirestoreClient {
    public static void a(TaskCompletionSource source, Long value) {
        source.setResult(value);
    }

    public static void s(TaskCompletionSource source, Exception exception) {
        source.setException(exception);
    }

    // The signed-in user changed; documents are not kept per user here, so nothing is reset.
    public static void l(String userId) {
    }

    // A step of the client finished: its result, or its failure passed on.
    public static Object b(Task task) {
        if (!task.isSuccessful()) {
            // Thrown as Task.getResult() does, so the continuation fails with the cause.
            throw new RuntimeExecutionException(task.getException());
        }
        return task.getResult();
    }

    // A snapshot listener is removed; documents here push no snapshots, so none is held.
    public static void m(FirestoreClient client, EventListener listener) {
    }
}
