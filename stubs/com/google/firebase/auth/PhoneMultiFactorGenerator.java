// Stand-in for Firebase Auth (not served here): makes a phone factor's assertion from its credential.
package com.google.firebase.auth;

public class PhoneMultiFactorGenerator {
    public static PhoneMultiFactorAssertion getAssertion(PhoneAuthCredential credential) {
        return new PhoneMultiFactorAssertion(credential);
    }
}
