// Stand-in for Cloud Firestore internals (not served here): told each new value.
package com.google.firebase.firestore.util;

public interface Listener<T> {
    void onValue(T value);
}
