// Stand-in for Cloud Firestore internals (not served here): a function of one value.
package com.google.firebase.firestore.util;

public interface Function<F, T> {
    T apply(F value);
}
