/*
 * Refreshes the report center each time it runs, but only while the center's autoRefresh flag is
 * on; otherwise it does nothing.
 */
package app.moderation;

import com.evrovan.media.odomamedia.report.ReportCenter;

public final class ReportRefreshTask implements Runnable {
    public final ReportCenter reportCenter;

    public ReportRefreshTask(ReportCenter reportCenter) {
        super();
        this.reportCenter = reportCenter;
    }

    @Override
    public void run() {
        if (reportCenter.autoRefresh) {
            reportCenter.refresh();
        }
    }
}
