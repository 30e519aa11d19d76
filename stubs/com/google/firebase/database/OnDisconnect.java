// Stand-in for Firebase Realtime Database (not served here): writes meant for when the client disconnects.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    OnDisconnect() {
    }

    // The tree lives in the app's own process, so the client never loses its connection while the app runs:
    // the write is accepted and never needs to happen.
    public Task<Void> setValue(Object value) {
        return Tasks.forResult(null);
    }
}
