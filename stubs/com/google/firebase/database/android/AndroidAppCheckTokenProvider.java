// Stand-in for Firebase Realtime Database internals (not served here): passes App Check tokens on.
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {
    private Provider provider;

    // A new App Check token: the listener gets it.
    public static void c(TokenProvider.TokenChangeListener listener, AppCheckTokenResult result) {
        listener.onTokenChange(result.getToken());
    }

    // App Check became available: it is kept for later token requests.
    public static void d(AndroidAppCheckTokenProvider tokenProvider, Provider provider) {
        tokenProvider.provider = provider;
    }
}
