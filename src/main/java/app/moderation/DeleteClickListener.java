/*
 * Handles the delete action of one report row: a click shows a two-button confirmation dialog, and
 * only the confirm listener leads to any database work. On confirmation the work is wrapped in a
 * callback and handed to ModerationHelper.checkDailyLimit. When that callback runs, it stores the
 * report under a separate path, passes the report id to f.c, redraws the owning adapter, refreshes
 * its ReportCenter if one is set, and shows a success toast.
 */
package app.moderation;

import android.view.View;

import com.appodeal.ads.services.stack_analytics.crash_hunter.f;
import com.evrovan.media.odomamedia.report.ReportCenter;
import com.evrovan.media.odomamedia.ui.dialogs.DialogTwoButtons;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.SimpleCallback;
import app.models.Report;

public final class DeleteClickListener implements View.OnClickListener {
    public DeleteClickListener(ReportListAdapter owner, Report report, int position) {
        this.owner = owner;
        this.report = report;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Built fresh on each click, so every tap on the row shows a new dialog with its own
        // confirm handler.
        View.OnClickListener confirmListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                SimpleCallback callback = new SimpleCallback() {

                    @Override
                    public final void einfachesCallback() {
                        // moves the report into WacheZentrum/Truhe/Reports
                        if (report != null) {
                            // The report's own ID is the child key, so storing the same report
                            // twice writes to one node instead of adding a second entry.
                            android.support.v4.media.b_2.b("WacheZentrum", "Truhe", "Reports").child(report.getReportID())
                                    .setValue(report);
                        }
                        f.c(report.getReportID());
                        // Redraws every visible row rather than only the one at position.
                        owner.notifyDataSetChanged();
                        ReportCenter reportCenter = owner.reportCenter;
                        if (reportCenter != null) {
                            reportCenter.refresh();
                        }
                        ToastUsus.showSuccessToast(owner.context);
                    }
                };

                // The callback only runs if this helper invokes it, so nothing is stored or
                // refreshed when it does not; the 5 and the null are passed through as they stand.
                ModerationHelper.checkDailyLimit(owner.context, 5, callback, null);
            }
        };

        // Handed to the dialog next to the confirm listener; its empty onClick means that button
        // changes no data.
        DeleteClickListener.NoOpClickListener deleteClickListener = new DeleteClickListener.NoOpClickListener();

        new DialogTwoButtons(owner.context, "", owner.context.getString(R.string.delete), owner.context.getString(R.string.cancel), owner.context.getString(R.string.yes), deleteClickListener, confirmListener).
        createAndShow();
    }

    /**
     * Supplies the context, the ReportCenter and the notify call that the callback uses.
     */
    public final ReportListAdapter owner;
    public final Report report;
    public final int position;


    public static final class NoOpClickListener implements  View.OnClickListener {
        @Override
        public void onClick(View view) {
        }
    }
}
