// Stand-in for Firebase Realtime Database internals (not served here): asks a token provider for a connection.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionTokenProvider;

import java.util.concurrent.ScheduledExecutorService;

public class Context {
    // The connection wants a token: the signed-in user's (its uid here) is handed over on the executor.
    public static void a(TokenProvider provider, ScheduledExecutorService executor, boolean forceRefresh,
                         final ConnectionTokenProvider.GetTokenCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Unlike the real one, ignores provider and forceRefresh.
                com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
                callback.onSuccess(user == null ? null : user.getUid());
            }
        });
    }
}
