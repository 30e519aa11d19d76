/*
 * Checks the legal-agreement checkbox on ReportRightsInfringement. If it is ticked, the handler
 * opens LegalIssuesSubmit with the issue id, the report type and a legal reason number, then
 * finishes this screen. If it is unticked, the checkbox shows the required error and takes focus.
 */
package app.moderation;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.report.LegalIssuesSubmit;
import com.evrovan.media.odomamedia.report.ReportRightsInfringement;
import com.evrovan.nnkphbs.patriots.R;
import app.util.SortOrderHelper;

public final class SubmitLegalIssueClickListener implements View.OnClickListener {
    public final ReportRightsInfringement activity;

    public SubmitLegalIssueClickListener(ReportRightsInfringement reportRightsInfringement) {
        this.activity = reportRightsInfringement;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.agreeCheckBox.setError(null);
        if (!activity.binding.agreeCheckBox.isChecked()) {
            activity.binding.agreeCheckBox.setError(activity.getString(R.string.rechtlich_required));
            activity.binding.agreeCheckBox.requestFocus();
            return;
        }
        // Ordinals 0, 1 and 2 pass through unchanged, and any other ordinal leaves -1; for
        // example, an ordinal of 3 sends legalReasonAsInt = -1.
        int i = -1;
        switch (SortOrderHelper.ordinal(activity.legalReason)) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
        }
        Intent intent = new Intent(activity, LegalIssuesSubmit.class);
        intent.putExtra("issueID", activity.issueId);
        intent.putExtra("reportTypeAsString", activity.reportType);
        intent.putExtra("legalReasonAsInt", i);
        activity.startActivity(intent);
        // Finishing after startActivity takes this form off the back stack, so Back from the
        // submit screen does not return to it.
        activity.finish();
    }
}
