/*
 * Walks the sign-up path across screens under Robolectric. Starting Home with nobody signed in
 * must start Login, and Login's register view must start RegistrationPassword. Submitting a new
 * email and password there must sign that account in and start Home. Each hop is checked through
 * the intent the shadow activity recorded, and that intent is fed to the next buildActivity so
 * each screen starts as the app starts it.
 */
package com.evrovan.media.odomamedia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.registration.RegistrationPassword;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * A signed-out start: Home sends the user to Login, who creates an account there and lands at Home
 * signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signedOutHomeLeadsToRegistrationAndBackHome() {
        // Signing out first makes the start signed out even if an earlier test left a user in the
        // shared FirebaseAuth instance.
        FirebaseAuth.getInstance().signOut();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // getNextStartedActivity pops the intent Home started during setup; it is null if Home
        // started nothing.
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(Login.class.getName(), toLogin.getComponent().getClassName());

        Login login = Robolectric.buildActivity(Login.class, toLogin).setup().get();
        login.findViewById(R.id.login_register).performClick();
        Intent toRegistration = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistrationPassword.class.getName(), toRegistration.getComponent().getClassName());

        RegistrationPassword registration =
                Robolectric.buildActivity(RegistrationPassword.class, toRegistration).setup().get();
        // A random email gives each run an address not yet registered.
        String email = "new" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        ((EditText) registration.findViewById(R.id.registration_email)).setText(email);
        ((EditText) registration.findViewById(R.id.registration_password)).setText("secret123");
        registration.findViewById(R.id.registration_button).performClick();
        // Draining the looper lets the sign-up completion run before the current user and the next
        // intent are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        Intent toHome = shadowOf(registration).getNextStartedActivity();
        assertEquals(Home.class.getName(), toHome.getComponent().getClassName());
    }
}
