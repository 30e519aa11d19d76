/*
 * Hides the bookmarked posts viewer's loading view and, when visible is true, adds a light
 * vibration. It is packaged as a Runnable so it can be queued and run later.
 */
package app.follow;

import android.view.View;

import com.evrovan.media.odomamedia.profile.BookmarkedPostsViewer;

import app.callbacks.VibrationHelper;

public final class HideViewerRunnable implements Runnable {
    public final BookmarkedPostsViewer viewer;
    public final boolean visible;

    @Override
    public final void run() {
        viewer.binding.loadingView.setVisibility(View.GONE);
        if (visible) {
            VibrationHelper.vibrateLight(viewer);
        }
    }

    public HideViewerRunnable(BookmarkedPostsViewer viewer, boolean visible) {
        super();
        this.viewer = viewer;
        this.visible = visible;
    }

}
