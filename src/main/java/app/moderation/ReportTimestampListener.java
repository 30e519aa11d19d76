/*
 * Reads a report's timestamp from the database and passes it to a_2.i, along with the NutzerLupe
 * screen's date text view.
 */
package app.moderation;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.report.NutzerLupe;

/**
 * Listener for loading the report timestamp from the database.
 */
public final class ReportTimestampListener implements ValueEventListener {

    public final NutzerLupe activity;

    public ReportTimestampListener(NutzerLupe activity) {
        this.activity = activity;
    }

    /**
     * A cancelled read is ignored, leaving the date text unchanged.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // exists() ensures the value is non-null before it is unboxed to long; a value that is
            // not a number would make getValue throw.
            long reported = snapshot.getValue(Long.class);
            androidx.appcompat.widget.a_2.i("", reported, activity.binding.dateText);
        }
    }
}
