/*
 * Lists the legal requests stored under LegalIssueReports with a single one-shot read. onCreate
 * connects the shared reports list to LegalIssueAdapter. It then hands the whole node, which is
 * grouped by reporter, to LegalIssuesListener. That listener receives this activity, so it can
 * fill the list and reach the progress bar and the empty hint through binding. No listener stays
 * attached, so a new request appears only when this screen is opened again.
 */
package com.evrovan.media.odomamedia.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;

import app.models.CopyrightReport;
import app.moderation.LegalIssueAdapter;
import app.moderation.LegalIssuesListener;

/**
 * The report center's legal issues: every request under LegalIssueReports (kept per reporter),
 * read once when the tab opens.
 */
public class ReportCenterLegalIssuesTab extends BaseActivity {

    public Binding binding;
    /**
     * The same list instance is shown by the adapter and can be filled through this activity, so
     * it is final and changed only in place.
     */
    public final ArrayList<CopyrightReport> reports = new ArrayList<>();
    public LegalIssueAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new LegalIssueAdapter(this, reports);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Reads the whole node once, with the requests of every reporter, and then drops the
        // listener.
        Home.getRootReference().child("LegalIssueReports")
                .addListenerForSingleValueEvent(new LegalIssuesListener(this));
    }

    /** The views of activity_report_center_legal_issues. */
    public static final class Binding {
        public final View root;
        public final ProgressBar progressBar;
        public final TextView emptyView;
        public final RecyclerView recyclerView;

        /**
         * Each view is looked up once by id from the inflated root; the constructor is private, so
         * instances come only from inflate.
         */
        private Binding(View root) {
            this.root = root;
            progressBar = root.findViewById(R.id.progressBar);
            emptyView = root.findViewById(R.id.emptyView);
            recyclerView = root.findViewById(R.id.recyclerView);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_report_center_legal_issues, null, false));
        }
    }
}
