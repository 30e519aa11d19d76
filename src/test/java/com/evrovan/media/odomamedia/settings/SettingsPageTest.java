/*
 * Robolectric tests that reach SettingsPage the way a user does. Home is built, its bottom
 * navigation is set to the profile item, and the profile fragment's settings button is clicked.
 * The hub is then built from the intent that click recorded. Each test gets a freshly signed-up
 * account named mia from signIn. One test checks the blocked and muted rows and the hidden
 * report-center row for a plain user. The other marks the account as a moderator and follows the
 * report center into its moderator list and one moderator's action log.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.ProfileFragment;
import com.evrovan.media.odomamedia.report.ReportCenter;
import com.evrovan.media.odomamedia.report.WacheZentrum_Moderator_Aktionsliste;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** The settings hub as Home's profile page opens it: the lists of blocked and muted users, and the moderators' entry. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    /**
     * Set for each test in signIn and used to write that account's database entries.
     */
    private String uid;
    private DatabaseReference root;

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "hub" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("mia");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // Signed out, the role flags fall back to none for the next test.
        Home.watchModerators();
    }

    private SettingsPage openFromHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Home.bottomNavigation.setSelectedItemId(R.id.profile___bottomnav);
        shadowOf(Looper.getMainLooper()).idle();
        // The profile page is looked up by the tag f3, under which it exists once the profile item
        // is selected and the looper idled.
        ProfileFragment page = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
        page.getView().findViewById(R.id.profileFragment_settingsButton).performClick();
        return Robolectric.buildActivity(SettingsPage.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a row and returns the class name of the activity that click started, as Robolectric
     * records it.
     */
    private static String opened(SettingsPage settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theBlockedAndMutedRowsOpenTheirListsAndOnlyModeratorsSeeTheReportCenter() {
        SettingsPage settings = openFromHome();
        assertEquals(ManageBlockedUsers.class.getName(), opened(settings, R.id.settingspage_blocked));
        assertEquals(ManageMutedUsers.class.getName(), opened(settings, R.id.settingspage_muted));
        assertEquals(View.GONE, settings.findViewById(R.id.settingspage_report_center).getVisibility());
    }

    @Test
    public void aModeratorOpensTheReportCenterAndAModeratorsActionLogFromTheList() {
        // Written before Home is built, so the role flag is already set when the hub shows the
        // report-center row.
        root.child("WacheZentrum").child("Mods").child(uid).setValue(true);
        SettingsPage settings = openFromHome();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settingspage_report_center).getVisibility());
        settings.findViewById(R.id.settingspage_report_center).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReportCenter.class.getName(), next.getComponent().getClassName());

        ReportCenter center = Robolectric.buildActivity(ReportCenter.class, next).setup().get();
        center.binding.modListButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mods = center.binding.modList;
        // The RecyclerView has no parent laying it out here, so it is measured and laid out by
        // hand; without this it creates no child rows to search.
        mods.measure(0, 0);
        mods.layout(0, 0, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Earlier tests' moderators are listed too: this one is found by its name.
        View row = null;
        for (int i = 0; i < mods.getChildCount(); i++) {
            // Every child is scanned and the last match is kept, each row being matched by the
            // username text that signIn set to mia.
            if ("mia".equals(((TextView) mods.getChildAt(i).findViewById(R.id.username)).getText().toString())) {
                row = mods.getChildAt(i);
            }
        }

        assertNotNull(row);
        row.findViewById(R.id.wrap_everything).performClick();
        Intent log = shadowOf(center).getNextStartedActivity();
        assertEquals(WacheZentrum_Moderator_Aktionsliste.class.getName(), log.getComponent().getClassName());
        // The log's intent must carry the chosen moderator's uid and username as the userID and
        // username extras.
        assertEquals(uid, log.getStringExtra("userID"));
        assertEquals("mia", log.getStringExtra("username"));
    }
}
