/*
 * Handles swipe-to-refresh on the profile. It reloads the user record, and UserReloadListener then
 * rebuilds the grid, unless the first load is still running or the last build was too recent.
 */
package app.comments;

import android.os.Handler;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrovan.media.odomamedia.home.Home;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ProfileController profile;

    public RefreshListener(ProfileController profile) {
        this.profile = profile;
    }

    @Override
    public void onRefresh() {
        // While the loading view is visible, the first load is still running, so the gesture is
        // cancelled at once.
        if (profile.loadingView.getVisibility() == View.VISIBLE) {
            if (profile.refreshLayout != null) profile.refreshLayout.setRefreshing(false);
        } else {
            profile.refreshLayout.setRefreshing(true);
            long now = System.currentTimeMillis();
            // Reload only if the last load is more than four seconds old
            if (now - profile.lastLoadTime > 4000L) {
                // UserReloadListener calls setupGrid, which resets lastLoadTime.
                Home.getRootReference().child("Users").child(profile.userId).addListenerForSingleValueEvent(new UserReloadListener(profile));
            } else {
                // Too soon after the last build, the spinner shows for 180 ms and stops with no
                // reload; for example, a swipe 2500 ms after setupGrid takes this branch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        profile.refreshLayout.setRefreshing(false);
                    }
                }, 180);
            }
        }
    }
}
