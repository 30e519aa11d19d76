/*
 * Click handler on a report row that calls f.i with the activity, the report and the arguments
 * false, null and false. It then removes the row at the position stored at construction. The row
 * goes away right after the call returns.
 */
package app.moderation;

import android.view.View;

import app.models.Report;

public final class ReportAndHideClickListener implements View.OnClickListener {
    public final ReportListAdapter.ReportViewHolder holder;
    public final int position;
    public final ReportListAdapter adapter;
    public final Report report;

    public ReportAndHideClickListener(ReportListAdapter reportListAdapter, Report report, ReportListAdapter.ReportViewHolder reportViewHolder, int i) {
        this.adapter = reportListAdapter;
        this.report = report;
        this.holder = reportViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.i(adapter.activity, this.report, false, null, false);
        adapter.removeItem(this.position);
    }
}
