package accounts.switching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.ProfileFragment;
import com.evrovan.media.odomamedia.ui.registration.LoginActual;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** The account switcher, opened from the own username on Home's profile page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitcherTest {
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theOwnUsernameOpensTheSwitcherWhichAddsAnAccountThroughTheSignIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "switch" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Home.bottomNavigation.setSelectedItemId(R.id.profile___bottomnav);
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment page = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f3");

        page.usernameText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddAccountBottomSheet sheet = (AddAccountBottomSheet) page.getChildFragmentManager()
                .findFragmentByTag(AddAccountBottomSheet.class.getName());
        assertNotNull(sheet);
        // No account was saved on this device: the hint shows instead of the list.
        assertTrue(sheet.accounts.isEmpty());
        assertEquals(View.VISIBLE, sheet.binding.bottomSection.getVisibility());

        sheet.binding.topSection.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActual.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAddAccount", false));
    }
}
