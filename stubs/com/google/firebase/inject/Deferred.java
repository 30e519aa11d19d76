// Stand-in for Firebase component injection (not served here): a component that may arrive later.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
