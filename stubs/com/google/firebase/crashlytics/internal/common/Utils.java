// Stand-in for Firebase Crashlytics internals (not served here): task helpers.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

public class Utils {
    // Passes a finished task's outcome on to the source.
    public static Object b(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            source.trySetException(task.getException());
        }
        return null;
    }

    // A task someone waits for has finished: the waiter is released.
    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
