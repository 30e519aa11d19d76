/*
 * Shows a report's title from the database in the ViewMessageReport title text when the value
 * exists.
 */
package app.moderation;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.report.ViewMessageReport;

/**
 * Listener for loading the report title from the database.
 */
public final class ReportTitleListener implements ValueEventListener {

    public final ViewMessageReport report;

    public ReportTitleListener(ViewMessageReport report) {
        this.report = report;
    }

    /**
     * A cancelled read leaves the title view as it was.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // Background resource 0 removes the view's background before the text is set; the
            // value is shown through toString, whatever its stored type.
            report.binding.messageLayout.titleText.setBackgroundResource(0);
            report.binding.messageLayout.titleText.setText(snapshot.getValue().toString());
        }
    }
}
