/*
 * Two Robolectric tests of FeedSettings. The first stores AllowRepost false for a fresh account
 * and opens the screen as the feed does. It checks the disallow button is checked, then that
 * tapping allow writes true back, read through a single-value listener after idling. The second
 * reaches FeedSettings through the settings hub's feed row and flips the classic-home switch. It
 * then checks both the shared preference and that a newly built Home puts a HomeFragment2 under
 * the tag f0.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.feed.HomeFragment2;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** The feed's settings as the feed opens them: the stored repost choice shows and a tap changes it. */
@RunWith(RobolectricTestRunner.class)
public class FeedSettingsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // useOldHomeFrag is static on Home, so it is reset here to keep a Home built in a later
        // test from inheriting the classic choice.
        Home.useOldHomeFrag = false;
    }

    @Test
    public void showsStoredRepostChoiceAndStoresTheNewOne() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "feed" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference allowRepost = FirebaseDatabase.getInstance().getReference()
                .child("UserEigenschaftenspeicher").child(uid).child("AllowRepost");
        // Written before the screen opens, so the screen's first read finds false.
        allowRepost.setValue(false);

        Intent intent = new Intent().putExtra("openedFromFeedDirectly", true);
        FeedSettings settings = Robolectric.buildActivity(FeedSettings.class, intent).setup().get();
        // The stored value arrives asynchronously; idling delivers it before the buttons' checked
        // state is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.binding.allowRepostButton.isChecked());
        assertTrue(settings.binding.disallowRepostButton.isChecked());

        settings.binding.allowRepostButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final Object[] stored = new Object[1];
        allowRepost.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, stored[0]);
    }

    @Test
    public void theClassicHomeSwitchIsStoredAndTheNextHomeStartsWithIt() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "classic" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        SettingsPage hub = Robolectric.buildActivity(SettingsPage.class).setup().get();
        hub.findViewById(R.id.settingspage_feed).performClick();
        // The hub's click only records the intent it started; building FeedSettings from that
        // intent carries whatever extras the hub set.
        FeedSettings settings = Robolectric.buildActivity(FeedSettings.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.feedsettings_old_home).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("KEY___USE_OLD_HOMEFRAG", false));

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Home is built after the switch is stored, so this checks that Home applies the choice
        // when it starts, not only that the preference was written.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("f0") instanceof HomeFragment2);
    }
}
