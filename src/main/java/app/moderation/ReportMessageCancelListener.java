/*
 * Cancels the pending message report: it clears the static current report, then passes this
 * listener's report to ViewMessageReport.cancelReport.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ViewMessageReport;

public final class ReportMessageCancelListener implements View.OnClickListener {

    public final ViewMessageReport report;

    public ReportMessageCancelListener(ViewMessageReport report) {
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        // The report stays held in this listener's field, so clearing the static slot first does
        // not lose it.
        ViewMessageReport.currentReport = null;
        ViewMessageReport.cancelReport(report);
    }
}
