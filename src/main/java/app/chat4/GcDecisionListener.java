/*
 * Second step of the Firebase sync started by GcState.loadGcState. It stores the "HasDecidedGC"
 * value, then writes both group-chat flags and a sync marker through GcState.prefs, which
 * loadGcState sets before the query starts.
 */
package app.chat4;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads "HasDecidedGC" from Firebase and persists the group chat state to SharedPreferences.
 */
public final class GcDecisionListener implements ValueEventListener {

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            GcState.hasMadeGcDecision = ((Boolean) snapshot.getValue(Boolean.class)).booleanValue();
        } else {
            // A missing node counts as no decision having been made.
            GcState.hasMadeGcDecision = false;
        }
        SharedPreferences.Editor edit = GcState.prefs.edit();
        edit.putBoolean("KEY_HAS_LEFT_GC", GcState.hasLeftGc);
        edit.putBoolean("KEY_HAS_MADE_GC_DECISION", GcState.hasMadeGcDecision);
        // With this marker set, later loadGcState calls read the saved flags locally instead of
        // querying Firebase.
        edit.putBoolean("KEY_IS_GC_DATA_CLOUD_SYNC", true);
        edit.apply();
        GcState.gcSynced = true;
    }

    /**
     * Cancellation leaves gcSynced false, so the next loadGcState call queries Firebase again.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
