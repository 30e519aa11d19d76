// Stand-in for Firebase Auth (not served here): a verified phone number's credential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
}
