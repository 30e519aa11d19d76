// Stand-in for Cloud Firestore (not served here): told each new value of what it listens to.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, Exception error);
}
