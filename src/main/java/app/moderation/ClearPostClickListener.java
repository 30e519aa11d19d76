/*
 * Click handler that clears the static ViewPostActivity.selectedPost before reloading the
 * activity, so the reload runs with no post selected.
 */
package app.moderation;

import android.view.View;

import com.evrovan.media.odomamedia.report.ViewPostActivity;

public final class ClearPostClickListener implements View.OnClickListener {
    public final ViewPostActivity activity;

    public ClearPostClickListener(ViewPostActivity viewPostActivity) {
        this.activity = viewPostActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewPostActivity.selectedPost = null;
        ViewPostActivity.reload(this.activity);
    }
}
