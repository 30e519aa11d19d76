// Stand-in for Firebase Realtime Database (not served here): told the whole value at a location or query.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /**
     * Repo never calls this here.
     */
    void onCancelled(DatabaseError error);
}
