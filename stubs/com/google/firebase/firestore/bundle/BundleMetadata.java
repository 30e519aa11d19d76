// Stand-in for Cloud Firestore internals (not served here): what a loaded data bundle says about itself.
package com.google.firebase.firestore.bundle;

public class BundleMetadata {
}
