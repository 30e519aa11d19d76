/*
 * Signs in to an existing account through the login screen, first with a wrong password and then
 * with the right one. The account is made and signed out beforehand so the screen starts signed
 * out. A refused attempt must leave no user and show the wrong-password text in an alert. The
 * right password must sign in, start Home and leave exactly one saved account for switching.
 */
package com.evrovan.media.odomamedia.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.UUID;

/**
 * Signing in to an existing account: a wrong password is refused with its message, the right one
 * signs in, saves the account for switching and goes on to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActualTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void wrongPasswordIsRefusedRightOneSignsInAndSavesTheAccount() {
        String email = "old" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        // A random part makes the email new on every run, so the account is known to exist only
        // with this password.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // Signing out means only the login screen can sign the user back in.
        FirebaseAuth.getInstance().signOut();

        LoginActual login = Robolectric.buildActivity(LoginActual.class).setup().get();
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText("wrong-one");
        login.binding.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No user after a wrong password: the refusal happened before any sign-in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView desc = dialog.findViewById(R.id.desc);
        assertEquals(login.getString(R.string.loginerror_wrong_password), desc.getText().toString());
        // Dismissed so the second attempt starts without the error dialog still on screen.
        dialog.dismiss();

        login.binding.passwordInput.setText("secret123");
        login.binding.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        Intent toHome = shadowOf(login).getNextStartedActivity();
        assertEquals(Home.class.getName(), toHome.getComponent().getClassName());
        List<EmailPasswPair> saved = SwitchAccountsHelper.getAccountList(login);
        // Exactly one account saved: the refused attempt stored nothing, and the right one stored
        // this email.
        assertEquals(1, saved.size());
        assertEquals(email, saved.get(0).getMail());
    }
}
