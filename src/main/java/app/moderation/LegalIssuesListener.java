package app.moderation;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.report.ReportCenterLegalIssuesTab;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.models.CopyrightReport;

public final class LegalIssuesListener implements ValueEventListener {

    public final ReportCenterLegalIssuesTab tab;

    public LegalIssuesListener(ReportCenterLegalIssuesTab tab) {
        super();
        this.tab = tab;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snap) {

        // Returns before touching any view when no tab is attached.
        if (tab == null) return;

        CopyrightReport report;
        for (DataSnapshot snapSub : snap.getChildren()) {
            for (DataSnapshot snapSubSub : snapSub.getChildren()) {
                report = snapSubSub.getValue(CopyrightReport.class);
                tab.reports.add(report);
            }
        }

        tab.reports.toString();

        // hide progress bar
        tab.binding.progressBar.setVisibility(View.GONE);

        // Checks the whole list, so entries added by an earlier delivery also keep the empty view
        // hidden.
        if (tab.reports.isEmpty()) {
            tab.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            tab.binding.emptyView.setVisibility(View.GONE);
        }

        tab.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError e) {
        if (tab != null) {
            ToastUsus.showError(tab);
        }
    }
}
