// Stand-in for Google's datatransport (not served here): runs work against the event store under its lock.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
