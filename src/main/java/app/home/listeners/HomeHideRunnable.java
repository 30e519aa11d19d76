/*
 * Delayed task, posted 12 seconds after BadgeUpdateListener shows the activity popup, that hides
 * the popup container; setting GONE again is a no-op.
 */
package app.home.listeners;

import android.view.View;

import com.evrovan.media.odomamedia.home.Home;

public final class HomeHideRunnable implements Runnable {
    public final Home home;

    public HomeHideRunnable(Home home) {
        this.home = home;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.home.binding.activityPopup.container.setVisibility(View.GONE);
    }
}
