/*
 * Reacts to page selection in Home's ViewPager2. Page 0 gets the immersive icon and night mode,
 * while pages 1 to 3 get the other icon and day mode. Each of these pages checks its
 * bottom-navigation item: 0 checks item 0, 1 checks 1, 2 checks 3 and 3 checks 4, so item 2 is
 * never checked from here. Selecting page 2 while Home.lastSyncTime is positive also hides the
 * activity popup, removes the likes badge and pushes the counters into NotificationsFragment.
 */
package app.home.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.activity.NotificationsFragment;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

public final class HomePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Home home;

    public HomePageChangeListener(Home home) {
        this.home = home;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        Home home = this.home;
        boolean z = false;
        if (i == 0) {
            z = true;
        }
        if (z) {
            home.applyImmersiveIcon();
        } else {
            home.applyPlus15Icon();
        }
        // Indices above 3 reach no branch below, so they only get the icon change made above.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        home.applyDayMode();
                        Home.bottomNavigation.getMenu().getItem(4).setChecked(true);
                        return;
                    }
                    return;
                }
                home.applyDayMode();
                // Only a positive unseen count needs clearing, so opening this page with nothing
                // new leaves the fragment alone.
                if (Home.lastSyncTime > 0) {
                    home.binding.activityPopup.container.setVisibility(View.GONE);
                    Home.navView.removeBadge(R.id.likes___bottomnav);
                    long j = Home.lastSyncTime;
                    long j2 = Home.lastUpdateTime;
                    boolean z2 = NotificationsFragment.needsRefresh;
                    // NotificationsFragment.instance is static and may not exist yet. Any
                    // exception is only printed, so the menu item below is still checked.
                    try {
                        NotificationsFragment notificationsFragment = NotificationsFragment.instance;
                        if (notificationsFragment != null) {
                            // The fragment gets lastSyncTime as newCount and lastUpdateTime as
                            // lastSeenCount before resetCounters runs, so the reset works on these
                            // values.
                            notificationsFragment.newCount = j;
                            notificationsFragment.lastSeenCount = j2;
                            notificationsFragment.resetCounters();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Home.bottomNavigation.getMenu().getItem(3).setChecked(true);
                return;
            }
            home.applyDayMode();
            Home.bottomNavigation.getMenu().getItem(1).setChecked(true);
            return;
        }
        home.applyNightMode();
        Home.bottomNavigation.getMenu().getItem(0).setChecked(true);
    }
}
