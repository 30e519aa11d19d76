// Stand-in for Firebase Auth (not served here): a local account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    final String password;
    private boolean emailVerified;
    private boolean verificationSent;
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

    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    // Re-reads the account: a verification mail sent earlier counts as confirmed from now on.
    public synchronized Task<Void> reload() {
        if (verificationSent) {
            emailVerified = true;
        }
        return Tasks.forResult(null);
    }

    // There is no mail service here: the link in the mail counts as followed, which the next reload() shows.
    public synchronized Task<Void> sendEmailVerification() {
        verificationSent = true;
        return Tasks.forResult(null);
    }

    public MultiFactor getMultiFactor() {
        return multiFactor;
    }
}
