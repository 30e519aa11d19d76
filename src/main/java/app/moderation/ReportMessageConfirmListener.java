/*
 * Confirms the pending message report: it hands the reported message to a helper, clears the
 * static current report, then passes the held report to ViewMessageReport.confirmReport.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ViewMessageReport;

public final class ReportMessageConfirmListener implements View.OnClickListener {

    public final ViewMessageReport report;

    public ReportMessageConfirmListener(ViewMessageReport report) {
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.a(report.reportedMessage);
        // Same order as the cancel listener: the report is kept in this listener's field, so the
        // static slot can be cleared before confirming.
        ViewMessageReport.currentReport = null;
        ViewMessageReport.confirmReport(report);
    }
}
