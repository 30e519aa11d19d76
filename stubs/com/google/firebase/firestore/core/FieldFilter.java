// Stand-in for Cloud Firestore internals (not served here): a filter on one field.
package com.google.firebase.firestore.core;

public class FieldFilter {
}
