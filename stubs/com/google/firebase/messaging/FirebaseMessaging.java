// Stand-in for Firebase Cloud Messaging (not served here): no push service; this install's token is made here and kept.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public static void f(FirebaseMessaging messaging, String token) {
        synchronized (messaging) {
            messaging.token = token;
        }
    }

    /** The token a push would be addressed to; one per install until a new one is handed in. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }
}
