package app.moderation;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.profile.UserProfileActivity;

import app.models.CopyrightReport;

/**
 * Handles opening the reporter's user profile.
 */
public final class OpenReporterProfileClick implements View.OnClickListener {

    public final LegalIssueAdapter adapter;
    public final CopyrightReport report;

    public OpenReporterProfileClick(LegalIssueAdapter adapter, CopyrightReport report) {
        this.adapter = adapter;
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(adapter.activity, UserProfileActivity.class);
        // The reporter ID goes under SearchedUserid, the same extra key that OpenUserProfileClick
        // uses.
        in.putExtra("SearchedUserid", report.getReporterUserID());
        adapter.activity.startActivity(in);
    }
}
