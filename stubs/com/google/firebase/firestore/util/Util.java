// Stand-in for Cloud Firestore internals (not served here): small helpers.
package com.google.firebase.firestore.util;

public class Util {
    // Natural order of two comparable values.
    @SuppressWarnings("unchecked")
    public static int b(Comparable a, Comparable b) {
        return a.compareTo(b);
    }
}
