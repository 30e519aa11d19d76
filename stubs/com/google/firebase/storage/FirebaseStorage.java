// Stand-in for Firebase Storage (not served here): files kept in a folder of the app (or the temp folder).
package com.google.firebase.storage;

import android.app.Application;

import com.google.firebase.AppProcess;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    // Objects live under <root>/o/<path>; the root's name keeps the "appspot.com/o/" shape of download URLs,
    // which the app reads storage paths back from.
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    // Kept in the files folder of the running app (see AppProcess), else in the temp folder.
    public static synchronized FirebaseStorage getInstance() {
        Application app = AppProcess.current();
        File base = app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        File root = new File(base, "firebase-storage/local.appspot.com");
        if (instance == null || !instance.root.equals(root)) {
            instance = new FirebaseStorage(root);
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
