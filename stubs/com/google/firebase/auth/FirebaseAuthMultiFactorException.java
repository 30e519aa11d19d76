// Stand-in for Firebase Auth (not served here): a sign-in that needs a second factor.
package com.google.firebase.auth;

public class FirebaseAuthMultiFactorException extends FirebaseAuthException {
    public FirebaseAuthMultiFactorException(String errorCode, String message) {
        super(errorCode, message);
    }
}
