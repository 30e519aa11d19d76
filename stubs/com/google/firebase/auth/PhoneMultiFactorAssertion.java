// Stand-in for Firebase Auth (not served here): a phone factor's assertion.
package com.google.firebase.auth;

public class PhoneMultiFactorAssertion extends MultiFactorAssertion {
    public final PhoneAuthCredential credential;

    PhoneMultiFactorAssertion(PhoneAuthCredential credential) {
        this.credential = credential;
    }
}
