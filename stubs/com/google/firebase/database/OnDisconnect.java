// Stand-in for Firebase Realtime Database (not served here): writes queued for when the client disconnects.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final DatabaseReference ref;

    OnDisconnect(DatabaseReference ref) {
        this.ref = ref;
    }

    // The process is the server here and never loses its connection, so the write is kept until
    // FirebaseDatabase's tree is told the client went away (never, in-process).
    public Task<Void> setValue(Object value) {
        ref.repo.onDisconnect(ref.path, value);
        return Tasks.forResult(null);
    }
}
