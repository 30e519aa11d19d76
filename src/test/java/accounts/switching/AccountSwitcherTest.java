/*
 * Robolectric tests for the account switcher sheet, reached as a user would: Home's profile tab,
 * its settings button, the started SettingsPage and its switch-account row. Each test signs up
 * fresh users, may save accounts with SwitchAccountsHelper, and checks what the sheet shows or
 * starts. The tests cover an empty sheet that leads to the add-account sign-in, a tap on a saved
 * account that signs it in and closes settings, and a long press that only asks about removal.
 */
package accounts.switching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.ProfileFragment;
import com.evrovan.media.odomamedia.settings.SettingsPage;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.media.odomamedia.ui.registration.SwitchAccountsHelper;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;

/** The account switcher, opened from the settings that Home's profile page leads to. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitcherTest {
    /**
     * The user is signed out after every test, so the next test does not start as the previous
     * user.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The tests read the current user right after calling this, as the account just created. The
     * random eight-character suffix gives each run a new email.
     */
    private static String signUp(String name) {
        String email = name + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        return email;
    }

    /** Home, its profile page, the settings button there and the switcher row. */
    private AddAccountBottomSheet openSwitcher() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Home.bottomNavigation.setSelectedItemId(R.id.profile___bottomnav);
        // Idling lets the tab switch create the profile fragment, which is then looked up by the
        // tag "f3".
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment page = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f3");
        page.getView().findViewById(R.id.profileFragment_settingsButton).performClick();
        // The settings button starts an activity, so the started intent is replayed in a new
        // SettingsPage controller.
        Intent next = shadowOf(home).getNextStartedActivity();
        SettingsPage settings = Robolectric.buildActivity(SettingsPage.class, next).setup().get();
        settings.findViewById(R.id.settingspage_switch_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found in the settings' fragment manager under its class name as tag.
        AddAccountBottomSheet sheet = (AddAccountBottomSheet) settings.getSupportFragmentManager()
                .findFragmentByTag(AddAccountBottomSheet.class.getName());
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void withNoSavedAccountTheSwitcherAddsOneThroughTheSignIn() {
        signUp("switch");
        AddAccountBottomSheet sheet = openSwitcher();
        assertTrue(sheet.accounts.isEmpty());
        assertEquals(View.VISIBLE, sheet.binding.bottomSection.getVisibility());

        // The sheet's host is SettingsPage, so the started LoginActual intent, with isAddAccount
        // true, is read from SettingsPage.instance.
        sheet.binding.topSection.performClick();
        Intent next = shadowOf(SettingsPage.instance).getNextStartedActivity();
        assertEquals(LoginActual.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAddAccount", false));
    }

    @Test
    public void switchingToASavedAccountSignsItInAndClosesTheSettings() {
        String other = signUp("other");
        // This is read between the two signUp calls, while other is the current user; the second
        // signUp replaces it.
        String uidOther = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String mine = signUp("mine");
        SwitchAccountsHelper.addAccount(ApplicationProvider.getApplicationContext(), other, "secret123");
        SwitchAccountsHelper.addAccount(ApplicationProvider.getApplicationContext(), mine, "secret123");
        AddAccountBottomSheet sheet = openSwitcher();
        SettingsPage settings = SettingsPage.instance;

        RecyclerView list = sheet.binding.itemList;
        // Until it is measured and laid out, the RecyclerView has no child rows for getChildAt to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.wrap_everything).performClick();
        // The tap shows one dialog, answered with button2. That answer leads to a second dialog,
        // answered with button1. Idling in between lets each dialog appear before it is taken as
        // the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the saved other account: a successful switch makes it current, finishes the
        // settings and marks the profile page to reload on resume.
        assertEquals(uidOther, Home.getCurrentUserId());
        assertTrue(settings.isFinishing());
        assertTrue(ProfileFragment.reloadOnResume);
    }

    @Test
    public void holdingASavedAccountAsksToRemoveItAndDoesNotAlsoOfferTheSwitch() {
        String other = signUp("other");
        signUp("mine");
        SwitchAccountsHelper.addAccount(ApplicationProvider.getApplicationContext(), other, "secret123");
        AddAccountBottomSheet sheet = openSwitcher();
        RecyclerView list = sheet.binding.itemList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0).findViewById(R.id.wrap_everything);

        // A real ACTION_DOWN and a clock advance to 100 ms past the long-press timeout let the
        // view's own long-click detection fire.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        Dialog remove = ShadowDialog.getLatestDialog();
        assertNotNull(remove);
        // The later ACTION_UP must not count as a tap. assertSame checks that no newer dialog,
        // such as the switch prompt, replaced the removal one.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(remove, ShadowDialog.getLatestDialog());
    }
}
