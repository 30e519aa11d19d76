/*
 * Handles a single-value read made during a block. When an entry exists, it removes
 * Following/<blocked user>/<current user> and, if that succeeds, updates the profile screen's
 * follow state. While the removal is running, the flag stays set, so a second block skips the step
 * until this one finishes.
 */
package app.database;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;

import app.state.ActionFlags;

public final class UnfollowListener implements ValueEventListener {
    public final String userId;

    public UnfollowListener(String str) {
        this.userId = str;
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // When the entry does not exist, removingFollowing is cleared right away.
        if (dataSnapshot.exists()) {
            // The removal path puts the blocked user's id first and the current user's id second.
            Home.getRootReference().child("Following").child(this.userId).child(Home.getCurrentUserId()).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        // updateFollowState runs only when the removal succeeded, and before the
                        // flag is cleared.
                        UserProfileActivity.updateFollowState(UnfollowListener.this.userId, false);
                        ActionFlags.removingFollowing = false;
                    } else {
                        ActionFlags.removingFollowing = false;
                    }
                }
            });
        } else {
            ActionFlags.removingFollowing = false;
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        ActionFlags.removingFollowing = false;
    }
}
