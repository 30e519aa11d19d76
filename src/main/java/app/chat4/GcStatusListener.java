/*
 * First step of the Firebase sync in GcState.loadGcState. It caches "HasLeftGC" into
 * GcState.hasLeftGc, with a missing node read as false. It then queries "HasDecidedGC" with
 * GcDecisionListener, which saves both flags.
 */
package app.chat4;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

/**
 * Reads "HasLeftGC" from Firebase, caches it, then chains to GcDecisionListener.
 */
public final class GcStatusListener implements ValueEventListener {

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            GcState.hasLeftGc = ((Boolean) snapshot.getValue(Boolean.class)).booleanValue();
        } else {
            GcState.hasLeftGc = false;
        }
        // The second query starts only after hasLeftGc is set, because GcDecisionListener writes
        // both flags to preferences.
        android.support.v4.media.c_2
                .c(Home.getRootReference().child("UserEigenschaftenspeicher"), "HasDecidedGC")
                .addListenerForSingleValueEvent(new GcDecisionListener());
    }

    /**
     * Cancellation ends the chain without saving anything or setting gcSynced.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
