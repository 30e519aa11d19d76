package app.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.evrovan.media.odomamedia.home.Home;

import app.state.ActionFlags;

/**
 * Block cleanup: removes the blocked user's follower entry if present, then clears
 * removingFollower (the twin of UnfollowListener for the Followers side).
 */
public final class RemoveFollowerListener implements ValueEventListener {
    public final String userId;

    public RemoveFollowerListener(String userId) {
        this.userId = userId;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing entry clears the flag at once.
        if (dataSnapshot.exists()) {
            // The current user's id is read when the answer arrives, not when the listener was
            // made.
            Home.getRootReference().child("Followers").child(Home.getCurrentUserId()).child(userId).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(@NonNull Task<Void> task) {
                    // Cleared on success and on failure alike, so another removal can start.
                    ActionFlags.removingFollower = false;
                }
            });
        } else {
            ActionFlags.removingFollower = false;
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        // A failed read clears the flag too; every path through this listener ends with it false.
        ActionFlags.removingFollower = false;
    }
}
