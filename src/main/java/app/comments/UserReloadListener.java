/*
 * Handles the user record read started by a refresh. It stores the fresh record on the controller
 * and rebuilds the grid with the current column count, which stays the same and is not read again.
 */
package app.comments;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class UserReloadListener implements ValueEventListener {

    private final ProfileController profile;

    public UserReloadListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            profile.user = dataSnapshot.getValue(app.models.UserProfile.class);
            profile.setupGrid(profile.columnCount);
        } else {
            if (profile.activity != null) {
                ToastUsus.showMessage(profile.activity, profile.activity.getString(R.string.User_was_deleted));
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // A cancelled read still rebuilds the grid, keeping the user record already held.
        profile.setupGrid(profile.columnCount);
    }
}
