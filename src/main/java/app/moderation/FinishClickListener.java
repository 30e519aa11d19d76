/*
 * Click handler that calls finish on the ReportRightsInfringement screen, which closes it and
 * returns to whatever screen sits below it.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ReportRightsInfringement;

public final class FinishClickListener implements View.OnClickListener {
    public final ReportRightsInfringement activity;

    public FinishClickListener(ReportRightsInfringement reportRightsInfringement) {
        this.activity = reportRightsInfringement;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
