/*
 * Handles the delete button of ViewPostActivity: it calls f.c with the screen's postId, clears the
 * static cachedPost, then calls onPostDeleted.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ViewPostActivity;

/**
 * Handles deleting a post from the report view.
 */
public final class ViewPostDeleteClick implements View.OnClickListener {

    public final ViewPostActivity activity;

    public ViewPostDeleteClick(ViewPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        com.appodeal.ads.services.stack_analytics.crash_hunter.f.c(this.activity.postId);
        // cachedPost is static, so clearing it affects all ViewPostActivity instances, and it is
        // cleared before onPostDeleted runs.
        ViewPostActivity.cachedPost = null;
        ViewPostActivity.onPostDeleted(this.activity);
    }
}
