/*
 * Caches the loaded username in Home's static fields. When the snapshot exists, it sets
 * Home.usernameLoaded and stores the value, read as a String, in Home.username. A missing node or
 * a cancelled read leaves both unchanged.
 */
package app.home.listeners;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

public final class ProfileNameListener implements ValueEventListener {
    @Override // com.google.firebase.database.ValueEventListener
    public final void onCancelled(@NonNull DatabaseError databaseError) {
    }

    @Override // com.google.firebase.database.ValueEventListener
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            Home.usernameLoaded = true;
            Home.username = dataSnapshot.getValue(String.class);
        }
    }
}
