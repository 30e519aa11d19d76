/*
 * Starts Home for a new user and checks that its ViewPager holds four pages and opens on the feed.
 * It then selects the notifications, chats and profile items of the bottom navigation in turn, and
 * expects the pager to move to the matching page constant each time. assertPage looks up the
 * current page's fragment by its pager tag and checks both its class and that it is resumed.
 */
package com.evrovan.media.odomamedia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evrovan.media.odomamedia.profile.ProfileFragment;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import app.activity.NotificationsFragment;
import app.chat3.ChatsFragment2;
import app.feed.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void startsWithItsFourPagesAndTheNavigationTurnsThem() {
        String email = "pages" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertFalse(home.isFinishing());
        // Four pages against the five menu items HomeTest counts, so at least one navigation item
        // has no page of its own.
        assertEquals(4, home.binding.viewPager.getAdapter().getItemCount());
        assertEquals(Home.PAGE_FEED, home.binding.viewPager.getCurrentItem());

        assertPage(home, HomeFragment.class);

        // bottomNavigation is a static field on Home. The next line reads the current item without
        // idling, so selecting an item has to turn the pager at once.
        Home.bottomNavigation.setSelectedItemId(R.id.likes___bottomnav);
        assertEquals(Home.PAGE_NOTIFICATIONS, home.binding.viewPager.getCurrentItem());
        assertPage(home, NotificationsFragment.class);
        Home.bottomNavigation.setSelectedItemId(R.id.chats___bottomnav);
        assertEquals(Home.PAGE_CHATS, home.binding.viewPager.getCurrentItem());
        assertPage(home, ChatsFragment2.class);
        Home.bottomNavigation.setSelectedItemId(R.id.profile___bottomnav);
        assertEquals(Home.PAGE_PROFILE, home.binding.viewPager.getCurrentItem());
        assertPage(home, ProfileFragment.class);
    }

    // The pager's adapter tags each page's fragment "f" and its position.
    private static void assertPage(Home home, Class<?> type) {
        // Idle first so the fragment for the new position is attached and moved through its
        // lifecycle.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + home.binding.viewPager.getCurrentItem());
        assertTrue(type.isInstance(page));
        // ViewPager2's fragment adapter holds pages that are off screen below resumed, so this
        // checks that the page is the one in front.
        assertTrue(page.isResumed());
    }
}
