// Stand-in for Cloud Firestore internals (not served here): completes the tasks the client hands out.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirestoreClient {
    public static void a(TaskCompletionSource source, Long value) {
        source.setResult(value);
    }

    public static void s(TaskCompletionSource source, Exception exception) {
        source.setException(exception);
    }
}
