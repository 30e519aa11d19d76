// Stand-in for Firebase Realtime Database (not served here): the entry point to one in-process tree of values.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Repo repo = new Repo();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Path.ROOT);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Path.ROOT.child(path));
    }
}
