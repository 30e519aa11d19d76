/*
 * Shows or hides the verified badge depending on whether the user's id has an entry under
 * verifiedusers; only the entry's existence is checked, not its value.
 */
package app.comments;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class VerifiedBadgeListener implements ValueEventListener {

    private final ProfileController profile;

    public VerifiedBadgeListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            profile.verifiedBadge.setVisibility(View.VISIBLE);
        } else {
            profile.verifiedBadge.setVisibility(View.GONE);
        }
    }

    /**
     * A cancelled read leaves the badge's visibility as it was.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
