/*
 * Reads a profile's stored column count and then builds the grid through
 * ProfileController.setupGrid. If nothing is stored or the read is cancelled, the grid is still
 * built with the count the controller already holds.
 */
package app.comments;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ColumnCountListener implements ValueEventListener {

    private final ProfileController profile;

    public ColumnCountListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            profile.columnCount = (dataSnapshot.getValue(Integer.class));
            // A stored 1 is raised to 2, so this path never yields a one-column grid; for example,
            // 1 becomes 2 while 4 stays 4.
            if (profile.columnCount == 1) profile.columnCount = 2;
        }
        profile.setupGrid(profile.columnCount);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        // A cancelled read still builds the grid, using the constructor default of 3 unless the
        // count was set before.
        profile.setupGrid(profile.columnCount);
    }
}
