/*
 * The moderators' report list. A ReportChildListener subscribed to Reports feeds the shared
 * reports list, which ReportListAdapter displays, and the public helpers sortReports,
 * updateCounter and updateEmptyView keep its order, count and empty hint in step. refresh drops
 * the current subscription, empties the list and subscribes again. A main-looper Handler posts
 * ReportRefreshTask sixty seconds ahead, and refresh posts it again only while autoRefresh is
 * true. onResume and onPause switch that cycle on and off, and onDestroy detaches the listener.
 * Two buttons open the legal issues screen and show or hide an inline list of moderators.
 */
package com.evrovan.media.odomamedia.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.models.Report;
import app.moderation.ModListAdapter;
import app.moderation.ReportChildListener;
import app.moderation.ReportListAdapter;
import app.moderation.ReportRefreshTask;

/**
 * The moderators' report center: the reports under Reports, most reported first, with
 * their count, kept live by ReportChildListener and re-read now and then while the screen is in
 * front. The legal issues have their own tab; the moderators' list opens under its button.
 */
public class ReportCenter extends BaseActivity {

    /** How often the reports are re-read while the screen is in front. */
    private static final long AUTO_REFRESH_MS = 60_000L;

    public Binding binding;
    /**
     * The same list instance is given to the adapter and the listener. It is final and only ever
     * changed in place, so their references stay valid.
     */
    public final List<Report> reports = new ArrayList<>();
    public ReportListAdapter adapter;
    /** Only true while the screen is in front: ReportRefreshTask refreshes only then. */
    public boolean autoRefresh;

    /**
     * Bound to the main looper, so the refresh task runs on the UI thread, where views and the
     * list can be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One task instance is used throughout, so removeCallbacks finds exactly the posting it needs
     * to cancel.
     */
    private final ReportRefreshTask refreshTask = new ReportRefreshTask(this);
    private Query reportsQuery;
    private ReportChildListener reportsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new ReportListAdapter(this, reports);
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        binding.reportList.setAdapter(adapter);
        binding.legalIssuesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReportCenter.this, ReportCenterLegalIssuesTab.class));
            }
        });
        binding.modList.setLayoutManager(new LinearLayoutManager(this));
        // The moderators (the keys of WacheZentrum/Mods) by name; a row opens that moderator's action log.
        binding.modListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap shows the list and loads it, and the next tap hides it. Every show
                // reads the moderators again and replaces the adapter.
                boolean show = binding.modList.getVisibility() != View.VISIBLE;
                binding.modList.setVisibility(show ? View.VISIBLE : View.GONE);
                if (show) {
                    Home.getRootReference().child("WacheZentrum").child("Mods")
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {
                                    // Only the keys are collected; the values under each moderator
                                    // are not read here. The ids are kept in the order the
                                    // snapshot gives them.
                                    ArrayList<String> modIds = new ArrayList<>();
                                    for (DataSnapshot mod : snapshot.getChildren()) {
                                        modIds.add(mod.getKey());
                                    }
                                    binding.modList.setAdapter(new ModListAdapter(ReportCenter.this, ReportCenter.this, modIds));
                                }

                                @Override
                                public void onCancelled(DatabaseError error) {
                                }
                            });
                }
            }
        });
        // autoRefresh is still false here, so this first refresh schedules nothing; onResume
        // starts the timer.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before scheduling, so a refresh run by the task posts the next one.
        autoRefresh = true;
        scheduleRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        autoRefresh = false;
        // Only the pending timer is cancelled. The child listener stays attached while paused,
        // until the next refresh or onDestroy.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reportsQuery != null) {
            reportsQuery.removeEventListener(reportsListener);
        }
    }

    /** Reads the reports anew: the list is emptied and the listener fills it again. */
    public void refresh() {
        // The old listener is detached first, so only the new one feeds the list after it is
        // cleared.
        if (reportsQuery != null) {
            reportsQuery.removeEventListener(reportsListener);
        }
        reports.clear();
        // The adapter is told at once that the list is empty, so it never shows rows from the
        // cleared list.
        adapter.notifyDataSetChanged();
        updateEmptyView(this);
        updateCounter();
        // A new child listener first gets onChildAdded for each existing report, and then gets
        // later additions, changes and removals.
        reportsQuery = Home.getRootReference().child("Reports");
        reportsListener = new ReportChildListener(this);
        reportsQuery.addChildEventListener(reportsListener);
        if (autoRefresh) {
            scheduleRefresh();
        }
    }

    private void scheduleRefresh() {
        // Removing before posting keeps at most one refresh pending, however often this is called.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, AUTO_REFRESH_MS);
    }

    /** Most reported first. */
    public void sortReports() {
        Collections.sort(reports, new Comparator<Report>() {
            @Override
            public int compare(Report a, Report b) {
                // Comparing b before a sorts in descending order: counts 5, 2 and 9 become 9, 5,
                // 2. Collections.sort is stable, so reports with equal counts keep their current
                // order.
                return Long.compare(countOf(b), countOf(a));
            }
        });
    }

    private static long countOf(Report report) {
        Object count = report.getCount();
        // A count that is not a number, including null, is treated as 0, so that report sorts
        // last.
        return count instanceof Number ? ((Number) count).longValue() : 0L;
    }

    /** Shows how many reports are open. */
    public void updateCounter() {
        // The list size is the format argument of the counter string, so the counter shows 0 right
        // after refresh clears the list.
        binding.reportCounter.setText(getString(R.string.report_center_counter, reports.size()));
    }

    /** The empty hint stands in for the list while no report is open. */
    public static void updateEmptyView(ReportCenter reportCenter) {
        // Exactly one of the two views is visible: the hint when the list is empty, the list
        // otherwise.
        boolean empty = reportCenter.reports.isEmpty();
        reportCenter.binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        reportCenter.binding.reportList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** The views of activity_report_center. */
    public static final class Binding {
        public final View root;
        public final TextView reportCounter;
        public final Button legalIssuesButton;
        public final RecyclerView reportList;
        public final TextView emptyView;
        public final Button modListButton;
        public final RecyclerView modList;

        private Binding(View root) {
            this.root = root;
            reportCounter = root.findViewById(R.id.reportCounter);
            legalIssuesButton = root.findViewById(R.id.legalIssuesButton);
            reportList = root.findViewById(R.id.reportList);
            emptyView = root.findViewById(R.id.emptyView);
            modListButton = root.findViewById(R.id.modListButton);
            modList = root.findViewById(R.id.modList);
        }

        public static Binding inflate(LayoutInflater inflater) {
            return new Binding(inflater.inflate(R.layout.activity_report_center, null, false));
        }
    }
}
