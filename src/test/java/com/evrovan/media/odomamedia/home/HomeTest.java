/*
 * Starts Home without signing anyone in first, and checks that the bottom navigation view is
 * visible, is the very object held in Home's static bottomNavigation field, and has five menu
 * items.
 */
package com.evrovan.media.odomamedia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.evrovan.nnkphbs.patriots.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void startsWithItsBottomNavigation() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View navigation = home.findViewById(R.id.bottomNavigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        // assertSame requires the view from the inflated layout itself, not a second instance.
        assertSame(navigation, Home.bottomNavigation);
        assertEquals(5, Home.bottomNavigation.getMenu().size());
    }
}
