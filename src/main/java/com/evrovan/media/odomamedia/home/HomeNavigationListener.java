package com.evrovan.media.odomamedia.home;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Turns Home's pager to the page of the tapped navigation item; the middle (post) item is no page.
 */
public final class HomeNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final Home home;

    public HomeNavigationListener(Home home) {
        this.home = home;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.feed___bottomnav) {
            home.selectTab(Home.PAGE_FEED, false);
        } else if (id == R.id.chats___bottomnav) {
            home.selectTab(Home.PAGE_CHATS, false);
        } else if (id == R.id.likes___bottomnav) {
            home.selectTab(Home.PAGE_NOTIFICATIONS, false);
        } else if (id == R.id.profile___bottomnav) {
            home.selectTab(Home.PAGE_PROFILE, false);
        } else {
            return false;
        }
        return true;
    }
}
