// Stand-in for Firebase Realtime Database internals (not served here): where a connection gets its token.
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {
    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }

    void getToken(boolean forceRefresh, GetTokenCallback callback);
}
