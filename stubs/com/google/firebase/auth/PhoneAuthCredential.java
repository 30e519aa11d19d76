// Stand-in for Firebase Auth (not served here): a verified phone number's credential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public final String verificationId;
    public final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }
}
