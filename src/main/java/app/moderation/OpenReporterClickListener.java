/*
 * Click handler on a report row that opens Report_ViewReporters for that report. The report's id
 * goes in the "reportID" extra and is read from the report at click time, not when the listener is
 * built.
 */
package app.moderation;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.report.Report_ViewReporters;

import app.models.Report;

public final class OpenReporterClickListener implements View.OnClickListener {
    public final Report report;
    public final ReportListAdapter activity;

    public OpenReporterClickListener(ReportListAdapter reportListAdapter, Report report) {
        this.activity = reportListAdapter;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.context, Report_ViewReporters.class);
        intent.putExtra("reportID", report.getReportID());
        activity.context.startActivity(intent);
    }
}
