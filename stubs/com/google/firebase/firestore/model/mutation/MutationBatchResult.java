// Stand-in for Cloud Firestore internals (not served here): the outcome of a batch of writes.
package com.google.firebase.firestore.model.mutation;

public class MutationBatchResult {
}
