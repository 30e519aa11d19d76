// Stand-in for Cloud Firestore internals (not served here): the client side of one transaction.
package com.google.firebase.firestore.core;

public class Transaction {
}
