package com.evrovan.media.odomamedia.home;

import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Turns Home's pager to the page of the tapped navigation item; the middle (post) item is no page:
 * it opens the post screen, sliding up as the profile's first-post button opens it.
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
            // Feed, chats, likes and profile each turn the pager to their page, and returning true
            // marks the tapped item as selected.
            home.selectTab(Home.PAGE_FEED, false);
        } else if (id == R.id.chats___bottomnav) {
            home.selectTab(Home.PAGE_CHATS, false);
        } else if (id == R.id.likes___bottomnav) {
            home.selectTab(Home.PAGE_NOTIFICATIONS, false);
        } else if (id == R.id.profile___bottomnav) {
            home.selectTab(Home.PAGE_PROFILE, false);
        } else if (id == R.id.post___bottomnav) {
            // The post item opens a screen over Home instead of turning a page.
            home.startActivity(new Intent(home, PostActivity.class));
            home.overridePendingTransition(R.anim.act_slideup, R.anim.act_slidedown);
            // Returning false leaves the current page's item marked, so coming back from the post
            // screen shows the right selection.
            return false;
        } else {
            // Unknown items are never marked as selected.
            return false;
        }
        return true;
    }
}
