// Stand-in for Firebase Auth (not served here): local email/password accounts kept in the app's process.
package com.google.firebase.auth;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.AppProcess;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts and the signed-in user live in memory only while the same Application runs, unlike
 * Firebase Auth, which keeps them on its server and across restarts; every task comes back already
 * complete instead of finishing after a network call.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Application app;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
    }

    // One set of local accounts per app process (see AppProcess).
    public static synchronized FirebaseAuth getInstance() {
        Application current = AppProcess.current();
        if (instance == null || instance.app != current) {
            instance = new FirebaseAuth(current);
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // Makes a new account and signs it in; an email already in use or a short password is refused.
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (accounts.containsKey(key)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email.trim(), password);
        accounts.put(key, user);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    // Signs in when the account exists and the password matches.
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email == null ? "" : email.trim().toLowerCase());
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
