// Stand-in for Cloud Firestore internals (not served here): filters joined together.
package com.google.firebase.firestore.core;

public class CompositeFilter {
    // A field filter as a member of the composite: itself.
    public static Object a(FieldFilter filter) {
        return filter;
    }
}
