// Stand-in for Cloud Firestore internals (not served here): the client's work queue and its timers.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

public class AsyncQueue {
    public enum TimerId { ALL }

    private final Set<TimerId> running = new HashSet<>();

    // Work on the queue finished: its outcome goes to the source.
    public static Object a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
        return null;
    }

    // A delayed operation ran: its timer no longer counts as running.
    public static void b(AsyncQueue queue, TimerId timer) {
        synchronized (queue) {
            queue.running.remove(timer);
        }
    }
}
