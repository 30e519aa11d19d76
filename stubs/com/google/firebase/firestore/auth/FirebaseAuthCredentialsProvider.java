// Stand-in for Cloud Firestore internals (not served here): the signed-in user's credentials for requests.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.inject.Provider;

public class FirebaseAuthCredentialsProvider {
    private int tokenCounter;
    private Provider authProvider;

    // A token request finished; a user change since it started (another counter) asks for a new one (null).
    public static String a(FirebaseAuthCredentialsProvider provider, int counter, Task task) throws Exception {
        synchronized (provider) {
            if (counter != provider.tokenCounter) {
                return null;
            }
        }
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return ((GetTokenResult) task.getResult()).getToken();
    }

    // Auth became available: kept, and the user counts as changed.
    public static void b(FirebaseAuthCredentialsProvider provider, Provider authProvider) {
        synchronized (provider) {
            provider.authProvider = authProvider;
            provider.tokenCounter++;
        }
    }
}
