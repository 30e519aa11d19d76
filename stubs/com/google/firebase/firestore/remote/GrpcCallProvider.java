// Stand-in for Cloud Firestore internals (not served here): there is no network channel, documents are local.
package com.google.firebase.firestore.remote;

public class GrpcCallProvider {
    private Object channel;

    // A channel became ready: kept.
    public static void e(GrpcCallProvider provider, Object channel) {
        synchronized (provider) {
            provider.channel = channel;
        }
    }
}
