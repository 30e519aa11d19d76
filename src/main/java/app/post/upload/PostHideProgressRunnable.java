/*
 * Hides the post screen's progress view with GONE so it takes no layout space, then has the
 * activity reapply its transparent status bar.
 */
package app.post.upload;

import android.view.View;

import com.evrovan.media.odomamedia.post.PostActivity;

public final class PostHideProgressRunnable implements Runnable {
    public final PostActivity activity;
    public PostHideProgressRunnable(PostActivity activity) { this.activity = activity; }
    @Override public void run() {
        activity.binding.progressView.setVisibility(View.GONE);
        activity.applyTransparentStatusBar();
    }
}
