// Stand-in for Firebase Auth (not served here): a session for enrolling a second factor.
package com.google.firebase.auth;

public class MultiFactorSession {
}
