// Stand-in for Cloud Firestore internals (not served here): keeps the latest App Check token.
package com.google.firebase.firestore.auth;

import com.google.firebase.appcheck.AppCheckTokenResult;

public class FirebaseAppCheckTokenProvider {
    private String token;

    // A new App Check token arrived: it is kept for the next request.
    public static void c(FirebaseAppCheckTokenProvider provider, AppCheckTokenResult result) {
        synchronized (provider) {
            provider.token = result.getToken();
        }
    }
}
