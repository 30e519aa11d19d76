// Stand-in for Firebase Realtime Database (not served here): thrown where a value cannot be stored or mapped.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
