/*
 * Lists the keys of the children under one report's reporter node in a scrolling list, read once
 * when the screen opens. The adapter is built over reporterIds before the read starts, so the
 * listener only refills that shared list and tells the adapter it changed. Without a report id
 * nothing is read and only the empty view shows. A failed read shows an error toast and leaves the
 * list empty.
 */
package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

import app.moderation.ReporterListAdapter;

/**
 * Who reported one report (extra "reportID"): the users listed under
 * ReportsAdditional/IssueReportedBy/{reportID}, each opening their profile.
 */
public class Report_ViewReporters extends BaseActivity {

    /**
     * Holds only the child keys, not their values. The adapter holds this same list, so it must be
     * changed in place rather than replaced.
     */
    public final ArrayList<String> reporterIds = new ArrayList<>();
    public ReporterListAdapter adapter;
    public String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_view_reporters);
        reportId = getIntent().getStringExtra("reportID");
        RecyclerView list = findViewById(R.id.recyclerView);
        final TextView emptyView = findViewById(R.id.emptyView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReporterListAdapter(this, this, reporterIds);
        list.setAdapter(adapter);
        // With no id there is no path to read, so the screen stops at the empty view.
        if (reportId == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        android.support.v4.media.session.d_2.a("ReportsAdditional", "IssueReportedBy").child(reportId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Refilled from scratch so the list matches the snapshot exactly.
                        reporterIds.clear();
                        for (DataSnapshot reporter : snapshot.getChildren()) {
                            reporterIds.add(reporter.getKey());
                        }
                        adapter.notifyDataSetChanged();
                        // A report with no children, or no node at all, shows the empty view; any
                        // entry hides it.
                        emptyView.setVisibility(reporterIds.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        ToastUsus.showError(Report_ViewReporters.this);
                    }
                });
    }
}
