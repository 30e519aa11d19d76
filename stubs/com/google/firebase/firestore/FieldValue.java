// Stand-in for Cloud Firestore (not served here): field operations resolved when a write lands.
package com.google.firebase.firestore;

public abstract class FieldValue {
    // The stored value from the current one (null when the field is absent).
    abstract Object apply(Object current);

    public static FieldValue increment(final long delta) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                if (current instanceof Double) {
                    return (Double) current + delta;
                }
                return (current instanceof Number ? ((Number) current).longValue() : 0L) + delta;
            }
        };
    }
}
