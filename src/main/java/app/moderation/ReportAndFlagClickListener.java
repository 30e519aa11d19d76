/*
 * Click handler on a report row that calls f.f with the adapter's activity, a user id and the
 * report, plus two false flags. It then removes the row at the position captured when the listener
 * was built. The removal follows as soon as the call returns and does not wait for any result.
 */
package app.moderation;

import android.view.View;

import app.models.Report;

public final class ReportAndFlagClickListener implements View.OnClickListener {
    public final ReportListAdapter.ReportViewHolder holder;
    public final int position;
    public final ReportListAdapter adapter;
    public final Report report;
    public final String userId;

    public ReportAndFlagClickListener(ReportListAdapter reportListAdapter, String str, Report report, ReportListAdapter.ReportViewHolder reportViewHolder, int i) {
        this.adapter = reportListAdapter;
        this.userId = str;
        this.report = report;
        this.holder = reportViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.f(adapter.activity, this.userId, this.report, false, false);
        adapter.removeItem(this.position);
    }
}
