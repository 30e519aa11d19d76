/*
 * Keeps Home.badgeCount in step with the children of the watched node. Each added child increments
 * it and each removed child decrements it, and either way Home.updateChatBadge redraws the badge.
 * Changed and moved children leave the count alone. Firebase also reports the children already
 * present through onChildAdded when the listener is attached, so they are counted as well.
 */
package app.home.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.evrovan.media.odomamedia.home.Home;

public final class ChildCountListener implements ChildEventListener {
    public final Home home;

    public ChildCountListener(Home home) {
        this.home = home;
    }

    @Override // com.google.firebase.database.ChildEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public final void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
        Home home = this.home;
        // Changed before updateChatBadge so the redraw uses the new value.
        home.badgeCount++;
        home.updateChatBadge();
    }

    @Override // com.google.firebase.database.ChildEventListener
    public final void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public final void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String str) {
    }

    @Override // com.google.firebase.database.ChildEventListener
    public final void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        Home home = this.home;
        home.badgeCount--;
        home.updateChatBadge();
    }
}
