// Stand-in for Firebase App Check (not served here): an app attestation token, or the error getting it.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseException;

public abstract class AppCheckTokenResult {
    public abstract String getToken();

    public abstract FirebaseException getError();
}
