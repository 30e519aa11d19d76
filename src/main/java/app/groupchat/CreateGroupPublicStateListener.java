/*
 * Reads the group's public flag once, stores it in group.isPublic and mirrors it onto the public
 * switch. A missing node counts as private.
 */
package app.groupchat;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup2;

/**
 * Firebase-Listener: liest, ob die Gruppe öffentlich ist, und setzt den Schalter entsprechend.
 */
public final class CreateGroupPublicStateListener implements ValueEventListener {
    public final CreateGroup2 group;

    public CreateGroupPublicStateListener(CreateGroup2 group) {
        this.group = group;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            group.isPublic = dataSnapshot.getValue(Boolean.class);
        } else {
            group.isPublic = false;
        }
        // The switch is set from the stored field, so PublicCheckboxResetListener can later
        // restore this same state.
        group.binding.publicSwitch.setChecked(group.isPublic);
    }

    /**
     * On a read error, neither the field nor the switch is changed.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {}
}
