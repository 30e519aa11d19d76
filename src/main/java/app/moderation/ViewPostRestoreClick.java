/*
 * Handles the restore button of ViewPostActivity: it calls f.a with the screen's postId, clears
 * the static cachedPost, then calls onPostRestored.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ViewPostActivity;

/**
 * Handles restoring a post from the report view.
 */
public final class ViewPostRestoreClick implements View.OnClickListener {

    public final ViewPostActivity activity;

    public ViewPostRestoreClick(ViewPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.a(this.activity.postId);
        // cachedPost is static, so clearing it affects all ViewPostActivity instances, and it is
        // cleared before onPostRestored runs.
        ViewPostActivity.cachedPost = null;
        ViewPostActivity.onPostRestored(this.activity);
    }
}
