// Stand-in for Firebase Storage (not served here): files kept in a folder of the app (or the temp folder).
package com.google.firebase.storage;

import android.app.Application;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    // Objects live under <root>/o/<path>; the root's name keeps the "appspot.com/o/" shape of download URLs,
    // which the app reads storage paths back from.
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            Application app = application();
            File base = app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
            instance = new FirebaseStorage(new File(base, "firebase-storage/local.appspot.com"));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    // The running app, when there is one: its files folder holds the objects and its resolver reads content URIs.
    static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
