// Stand-in for Firebase Realtime Database internals (not served here): passes the signed-in user's token on.
package com.google.firebase.database.android;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public class AndroidAuthTokenProvider {
    // A token arrived: the listener gets it.
    public static void b(TokenProvider.GetTokenCompletionListener listener, GetTokenResult result) {
        listener.onSuccess(result.getToken());
    }

    // Getting a token failed: the listener gets the reason.
    public static void e(TokenProvider.GetTokenCompletionListener listener, Exception exception) {
        listener.onError(exception.getMessage());
    }

    // Auth became available: the listener is told the current user's token (its uid here) on the executor.
    public static void f(ExecutorService executor, final TokenProvider.TokenChangeListener listener, Provider provider) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                listener.onTokenChange(user == null ? null : user.getUid());
            }
        });
    }
}
