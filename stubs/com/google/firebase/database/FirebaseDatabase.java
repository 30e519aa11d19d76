// Stand-in for Firebase Realtime Database (not served here): the entry point to one in-process tree of values.
package com.google.firebase.database;

import android.app.Application;

import com.google.firebase.AppProcess;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Application app;
    final Repo repo = new Repo();

    private FirebaseDatabase(Application app) {
        this.app = app;
    }

    // One tree per app process (see AppProcess).
    public static synchronized FirebaseDatabase getInstance() {
        Application current = AppProcess.current();
        if (instance == null || instance.app != current) {
            instance = new FirebaseDatabase(current);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Path.ROOT);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Path.ROOT.child(path));
    }
}
