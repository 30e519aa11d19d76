// Stand-in for Firebase Installations registration (not served here): an install id for this process.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

import java.util.UUID;

public class FirebaseInstallationsRegistrar {
    // The installations component: here only an id.
    public static Object a(ComponentContainer container) {
        return UUID.randomUUID().toString();
    }
}
