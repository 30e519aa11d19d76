// Stand-in for Cloud Firestore internals (not served here): the client's local cache. Documents live in
// the in-process DocumentStore, so the cache keeps only what these steps record.
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.bundle.BundleMetadata;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;

import java.util.ArrayList;
import java.util.List;

public class LocalStore {
    private final List<Object> viewChanges = new ArrayList<>();
    private final List<BundleMetadata> bundles = new ArrayList<>();

    // Views changed: recorded.
    public static void q(LocalStore store, List changes) {
        synchronized (store) {
            store.viewChanges.addAll(changes);
        }
    }

    // A write batch was acknowledged: its result is the change.
    public static Object n(LocalStore store, MutationBatchResult result) {
        return result;
    }

    // A bundle was loaded: its metadata is kept.
    public static void b(LocalStore store, BundleMetadata metadata) {
        synchronized (store) {
            store.bundles.add(metadata);
        }
    }
}
