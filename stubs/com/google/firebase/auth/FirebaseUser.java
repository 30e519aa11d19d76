// Stand-in for Firebase Auth (not served here): a local account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    final String password;
    private String displayName;
    boolean emailVerified;
    private final MultiFactor multiFactor = new MultiFactor();

    FirebaseUser(String uid, String email, String password) {
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    // The account lives in this process, so it is always current.
    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    // No mail goes out from here; the address stays unverified.
    public Task<Void> sendEmailVerification() {
        return Tasks.forResult(null);
    }

    public MultiFactor getMultiFactor() {
        return multiFactor;
    }
}
