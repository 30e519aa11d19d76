// Stand-in for Firebase component injection (not served here): hands out one component on demand.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
