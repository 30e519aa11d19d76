// Stand-in for Firebase Realtime Database (not served here): the error handed to a listener's onCancelled. The
// in-process tree has no access rules and no network, so no listener is ever cancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
