// Stand-in for Firebase Auth (not served here): proof of a second factor to enrol.
package com.google.firebase.auth;

public class MultiFactorAssertion {
}
