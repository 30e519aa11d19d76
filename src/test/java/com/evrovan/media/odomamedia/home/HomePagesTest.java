package com.evrovan.media.odomamedia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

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
