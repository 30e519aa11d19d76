// Stand-in for Firebase Auth (not served here): a user's second factors.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MultiFactor {
    public Task<MultiFactorSession> getSession() {
        return Tasks.forResult(new MultiFactorSession());
    }
}
