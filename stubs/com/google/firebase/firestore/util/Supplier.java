// Stand-in for Cloud Firestore internals (not served here): gives a value on demand.
package com.google.firebase.firestore.util;

public interface Supplier<T> {
    T get();
}
