// Stand-in for Firebase Auth (not served here): a user's second factors.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MultiFactor {
    public Task<MultiFactorSession> getSession() {
        return Tasks.forResult(new MultiFactorSession());
    }

    // No SMS is ever sent from here (see PhoneAuthProvider), so no code can match: enrolment fails.
    public Task<Void> enroll(MultiFactorAssertion assertion, String displayName) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                "The verification code does not match a code that was sent."));
    }
}
