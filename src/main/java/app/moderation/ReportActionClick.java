package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import app.models.CopyrightReport;
import app.util.SortOrderHelper;

/**
 * Handles the report action button click.
 * Navigates to the appropriate details based on report type.
 */
public final class ReportActionClick implements View.OnClickListener {

    public final LegalIssueAdapter adapter;
    public final CopyrightReport report;

    public ReportActionClick(LegalIssueAdapter adapter, CopyrightReport report) {
        this.adapter = adapter;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // With no activity the click does nothing.
        if (adapter.activity != null) {
            String id = report.getIssueID();
            switch (SortOrderHelper.ordinal(androidx.room.util.b_2.j(report.getReportType()))) {
                case 0:
                    // Case 0 passes the issue ID as the fourth argument, while cases 1 to 4 pass
                    // it second, so the argument order differs between these calls.
                    com.appodeal.ads.services.stack_analytics.crash_hunter.f.i(adapter.activity,
                            null, true, report.getIssueID(), false);
                    break;
                case 1:
                    com.appodeal.ads.services.stack_analytics.crash_hunter.f.j(adapter.activity, id, null, true, false);
                    break;
                case 2:
                    com.appodeal.ads.services.stack_analytics.crash_hunter.f.k(adapter.activity, id, null, true, false);
                    break;
                case 3:
                    com.appodeal.ads.services.stack_analytics.crash_hunter.f.h(adapter.activity, id, null, true, false);
                    break;
                case 4:
                    com.appodeal.ads.services.stack_analytics.crash_hunter.f.f(adapter.activity, id, null, true, false);
                    break;
                case 5:
                case 6:
                default:
                    ToastUsus.showError(adapter.activity);
                    break;
            }
        }
    }
}
