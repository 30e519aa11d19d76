// Stand-in for Firebase instance IDs (not served here): told of new push tokens.
package com.google.firebase.iid.internal;

public interface FirebaseInstanceIdInternal {
    interface NewTokenListener {
        void onNewToken(String token);
    }
}
