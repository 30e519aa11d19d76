// Stand-in for Firebase Cloud Messaging (not served here): no push service; a new token is only kept.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private String token;

    public static void f(FirebaseMessaging messaging, String token) {
        synchronized (messaging) {
            messaging.token = token;
        }
    }
}
