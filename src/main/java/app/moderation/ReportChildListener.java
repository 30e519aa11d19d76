/*
 * Keeps ReportCenter's report list in step with a report node in the database. Each add, change or
 * removal is applied to the list by report ID, and then the list is re-sorted, the adapter
 * refreshed, and the empty view and counter updated. Moves need no handling, since the list is
 * re-sorted after every event. A cancelled listener shows an error toast.
 */
package app.moderation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.evrovan.media.odomamedia.report.ReportCenter;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.models.Report;

public final class ReportChildListener implements ChildEventListener {

   public final ReportCenter reportCenter;

   public ReportChildListener(ReportCenter reportCenter) {
      super();
      this.reportCenter = reportCenter;
   }

   @Override
   public void onChildAdded(@NonNull DataSnapshot snap, @Nullable String s) {
      Report report = snap.getValue(Report.class);
      // The snapshot key becomes the report ID, which the change and remove handlers match on.
      report.setReportID(snap.getKey());

      reportCenter.reports.add(report);

      // The same four refresh steps follow every event, so the view reflects the list after each
      // one.
      reportCenter.sortReports();
      reportCenter.adapter.notifyDataSetChanged();
      ReportCenter.updateEmptyView(reportCenter);
      reportCenter.updateCounter();
   }

   @Override
   public void onChildChanged(@NonNull DataSnapshot snap, @Nullable String s) {
      Report report = snap.getValue(Report.class);
      report.setReportID(snap.getKey());

      // Linear search by ID; if no entry matches, the changed report is not added.
      for (int i = 0; i < reportCenter.reports.size(); i++) {
         if (reportCenter.reports.get(i).getReportID().equals(report.getReportID())) {
            reportCenter.reports.set(i, report);
            break;
         }
      }

      reportCenter.sortReports();
      reportCenter.adapter.notifyDataSetChanged();
      ReportCenter.updateEmptyView(reportCenter);
      reportCenter.updateCounter();
   }

   @Override
   public void onChildRemoved(@NonNull DataSnapshot snap) {
      // Only the key of the removed snapshot is used for the match.
      Report report = snap.getValue(Report.class);
      report.setReportID(snap.getKey());

      for (int i = 0; i < reportCenter.reports.size(); i++) {
         if (reportCenter.reports.get(i).getReportID().equals(report.getReportID())) {
            // The break right after remove stops at the first match, so the loop never steps over
            // the shifted next element.
            reportCenter.reports.remove(i);
            break;
         }
      }

      reportCenter.sortReports();
      reportCenter.adapter.notifyDataSetChanged();
      ReportCenter.updateEmptyView(reportCenter);
      reportCenter.updateCounter();
   }

   @Override
   public void onChildMoved(@NonNull DataSnapshot snap, @Nullable String s) {
   }

   @Override
   public void onCancelled(@NonNull DatabaseError e) {
      if (reportCenter != null) {
         ToastUsus.showError(reportCenter);
      }
   }
}
