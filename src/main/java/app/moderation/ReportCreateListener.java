/*
 * Records one user's report against an id through a chain of single-value reads, each started
 * inside the previous callback. After the outer snapshot turns out empty, it reads the user's
 * entry under IssueReportedBy/<reportId>. Only when that entry is absent does it read
 * Reports/<reportId>/isArchived, whose presence decides whether a new Report must be written
 * first. Counters are raised with server-side increments, and the user's entry is then set to true
 * so later calls for the same pair stop at the second read. A cancelled read ends the chain
 * without writing.
 */
package app.moderation;

import androidx.annotation.NonNull;

import com.appodeal.ads.services.stack_analytics.crash_hunter.f;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;

import app.models.Report;

/**
 * Listener that creates or updates a Report entry in the "Reports" tree.
 *
 * Flow:
 * 1. Only continues if the given snapshot does not exist.
 * 2. Check if the user already reported this object.
 * 3. If the report entry does not exist yet, create it and then increment its counters.
 * 4. If the report exists, increase the total counter and the counter of the chosen reason.
 * 5. Mark report as not archived.
 * 6. Store the user's "already reported" flag to prevent duplicates.
 */
public final class ReportCreateListener implements ValueEventListener {

    /**
     * Only stores the ids and codes; the database work starts when this listener receives a
     * snapshot.
     */
    public ReportCreateListener(String reportId, String userId, int reportType, int reasonType) {
        this.reportId = reportId;
        this.userId = userId;
        this.reportType = reportType;
        this.reasonType = reasonType;
    }

    /**
     * Only an empty snapshot starts the chain; the path it reads is chosen where this listener is
     * registered.
     */
    @Override
    public final void onDataChange(@NonNull DataSnapshot snapshot) {
        // Nothing to do if the snapshot already exists
        if (snapshot.exists()) {
            return;
        }

        // Check if user already reported
        android.support.v4.media.session.d_2.a("ReportsAdditional", "IssueReportedBy")
                .child(reportId)
                .child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public final void onDataChange(@NonNull DataSnapshot userSnap) {
                        // If the user already has an entry for this id, nothing else happens, so
                        // one user's repeated reports are not counted again.
                        if (!userSnap.exists()) {
                            // User has NOT reported yet

                            // FIRST: Check whether the report exists in "Reports"
                            Home.getRootReference()
                                    .child("Reports")
                                    .child(reportId)
                                    .child("isArchived")
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public final void onDataChange(@NonNull DataSnapshot isArchivedSnap) {
                                            // The isArchived child stands in for the whole report
                                            // node: if it is missing, the report is treated as
                                            // missing even when other children exist. Whichever
                                            // branch runs, the user's IssueReportedBy entry is
                                            // then set right away, without waiting for the Report
                                            // write or the increments to finish.
                                            if (!isArchivedSnap.exists()) {
                                                // THIS MEANS: report does NOT exist, so create it

                                                Report report = new Report(
                                                        androidx.room.util.b_2.f(reportType),
                                                        0,
                                                        false,
                                                        0L, 0L, 0L, 0L, 0L, 0L
                                                );

                                                // setValue writes the whole Report object at once
                                                // and replaces anything stored at
                                                // Reports/<reportId>.
                                                Home.getRootReference()
                                                        .child("Reports")
                                                        .child(reportId)
                                                        .setValue(report)
                                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                            @Override
                                                            public final void onComplete(@NonNull Task<Void> reportCreateTask) {
                                                                // Counters are raised only after the object write
                                                                // has succeeded; raising them earlier could let this
                                                                // full write reset them to the zeros of the new
                                                                // Report. If the write fails, this branch touches no
                                                                // counter and no archive flag.
                                                                if (reportCreateTask.isSuccessful()) {

                                                                    // Computed from reasonType and used as the name of
                                                                    // the child that gets the second increment.
                                                                    String reasonKey = f.d(reasonType);

                                                                    // 1. Increase total report count
                                                                    Home.getRootReference()
                                                                            .child("Reports")
                                                                            .child(reportId)
                                                                            .child("count")
                                                                            .setValue(ServerValue.increment(1L));

                                                                    // 2. Increase specific counter defined by the user's choice
                                                                    Home.getRootReference()
                                                                            .child("Reports")
                                                                            .child(reportId)
                                                                            .child(reasonKey)
                                                                            .setValue(ServerValue.increment(1L));

                                                                    // 3. Set isArchived=false (explicit)
                                                                    Home.getRootReference()
                                                                            .child("Reports")
                                                                            .child(reportId)
                                                                            .child("isArchived")
                                                                            .setValue(false);
                                                                }
                                                            }
                                                        });

                                            } else {
                                                // Report exists already. Increase counters.

                                                // Increase specific reason counter
                                                String reasonKey = f.d(reasonType);

                                                // ServerValue.increment adds on the server, so
                                                // reports from two users at once are both counted,
                                                // and a missing child counts as 0; for example, a
                                                // report at count 2 becomes 3.
                                                Home.getRootReference()
                                                        .child("Reports")
                                                        .child(reportId)
                                                        .child("count")
                                                        .setValue(ServerValue.increment(1L));

                                                // Two users who choose the same reasonType raise
                                                // this child and count to 2 each. The archive flag
                                                // below is then cleared, so a report that was
                                                // archived is open again after a new report.
                                                Home.getRootReference()
                                                        .child("Reports")
                                                        .child(reportId)
                                                        .child(reasonKey)
                                                        .setValue(ServerValue.increment(1L));

                                                // Set archive flag false
                                                Home.getRootReference()
                                                        .child("Reports")
                                                        .child(reportId)
                                                        .child("isArchived")
                                                        .setValue(false);
                                            }

                                            // Mark user as "already reported"
                                            android.support.v4.media.session.d_2.a("ReportsAdditional", "IssueReportedBy")
                                                    .child(reportId)
                                                    .child(userId)
                                                    .setValue(true);

                                            String reportIdentifier = reportId;
                                        }

                                        // A cancelled read of isArchived leaves the user unmarked,
                                        // so the same user can report this id again later.
                                        @Override
                                        public final void onCancelled(@NonNull DatabaseError error) {
                                            error.getMessage();
                                        }
                                    });
                        }
                    }

                    // A cancelled read of the user's entry likewise ends the chain with nothing
                    // written.
                    @Override
                    public final void onCancelled(@NonNull DatabaseError error) {
                        error.getMessage();
                    }
                });
    }

    /**
     * Cancelling the outer listener stops the chain before IssueReportedBy is read at all.
     */
    @Override
    public final void onCancelled(@NonNull DatabaseError error) {
        error.getMessage();
    }

    /**
     * Key under both Reports and IssueReportedBy.
     */
    public final String reportId;
    /**
     * Key of the user's entry under IssueReportedBy/<reportId>, giving one entry per user and
     * report.
     */
    public final String userId;
    /**
     * Used only when a new Report is created, as input to its first constructor argument.
     */
    public final int reportType;
    /**
     * Decides which reason counter is raised, through the key computed by f.d.
     */
    public final int reasonType;
}
