/*
 * Reads a report message value from the database. When it exists, it passes a_2.d's result for it,
 * together with this listener, into an object run through ActivityHelper.run with the stored
 * Context.
 */
package app.moderation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.report.ViewMessageReport;

import app.imageloader.ActivityHelper;

/**
 * Listener for loading the report message content from the database.
 */
public final class ReportMessageListener implements ValueEventListener {

    public final ViewMessageReport report;
    public final Context context;

    public ReportMessageListener(ViewMessageReport report, Context context) {
        this.report = report;
        this.context = context;
    }

    /**
     * A cancelled read is ignored, so the screen keeps whatever it showed.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // snapshot.exists() ensures the value is non-null before it is read as a String.
            final String decodedStr = com.appodeal.ads.networking.a_2.d(snapshot.getValue(String.class), 3);
            ActivityHelper.run(context, new com.google.firebase.firestore.a_2(this, decodedStr, 4));
        }
    }
}
