/*
 * Closes a message report when clicked. It first passes the report's tracking key on, then clears
 * the static current report, and then closes the given screen.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ViewMessageReport;

public final class ClearReportClickListener implements View.OnClickListener {

    public final ViewMessageReport messageReport;

    public ClearReportClickListener(ViewMessageReport messageReport) {
        super();
        this.messageReport = messageReport;
    }

    @Override
    public void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.c(messageReport.trackingKey);
        // Cleared before closeReport, so the static reference no longer points at the closing
        // screen.
        ViewMessageReport.currentReport = null;
        ViewMessageReport.closeReport(messageReport);
    }
}
