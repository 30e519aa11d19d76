package com.evrovan.media.odomamedia.home;

import static org.junit.Assert.assertEquals;

import com.evrovan.nnkphbs.patriots.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    @Test
    public void startsWithItsFourPagesAndTheNavigationTurnsThem() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(4, home.binding.viewPager.getAdapter().getItemCount());
        assertEquals(Home.PAGE_FEED, home.binding.viewPager.getCurrentItem());

        Home.bottomNavigation.setSelectedItemId(R.id.likes___bottomnav);
        assertEquals(Home.PAGE_NOTIFICATIONS, home.binding.viewPager.getCurrentItem());
        Home.bottomNavigation.setSelectedItemId(R.id.chats___bottomnav);
        assertEquals(Home.PAGE_CHATS, home.binding.viewPager.getCurrentItem());
        Home.bottomNavigation.setSelectedItemId(R.id.profile___bottomnav);
        assertEquals(Home.PAGE_PROFILE, home.binding.viewPager.getCurrentItem());
    }
}
