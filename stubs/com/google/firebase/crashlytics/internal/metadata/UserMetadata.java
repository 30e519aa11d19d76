// Stand-in for Firebase Crashlytics internals (not served here): custom keys attached to reports.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.HashMap;
import java.util.Map;

public class UserMetadata {
    private final Map<String, String> keys = new HashMap<>();

    // Writing the keys out: a copy of them (nothing is persisted here).
    public static Object a(UserMetadata metadata) {
        synchronized (metadata) {
            return new HashMap<>(metadata.keys);
        }
    }
}
