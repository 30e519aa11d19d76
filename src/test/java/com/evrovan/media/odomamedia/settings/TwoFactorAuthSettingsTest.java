/*
 * Robolectric test of TwoFactorAuthSettings for a fresh account. The send-code button is tapped
 * first with a wrong password and then with the right one. After each tap, shownMessage idles the
 * looper, takes the latest alert dialog, returns its description text and dismisses it. A final
 * tap on verify with a code no SMS carried must give the verification-failed message.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

/**
 * Two-factor setup: a wrong password is refused with the sign-in message; with the right one the
 * SMS request runs and, as no SMS can be sent here, ends in the verification failure message.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorAuthSettingsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Fails if the latest dialog is not showing; the dialog is dismissed after its text is read,
     * so the next step starts without it.
     */
    private static String shownMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.desc)).getText().toString();
        dialog.dismiss();
        return text;
    }

    @Test
    public void wrongPasswordThenFailedSmsVerification() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "twofa" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        TwoFactorAuthSettings settings = Robolectric.buildActivity(TwoFactorAuthSettings.class).setup().get();

        settings.binding.passwordInput.setText("wrong-one");
        // The phone number stays set for the second attempt; only the password is changed there.
        settings.binding.phoneInput.setText("+491511234567");
        settings.binding.sendCodeButton.performClick();
        assertEquals(settings.getString(R.string.loginerror_wrong_password), shownMessage());

        settings.binding.passwordInput.setText("secret123");
        settings.binding.sendCodeButton.performClick();
        assertEquals(settings.getString(R.string.loginerror_default_error), shownMessage());
        assertEquals(View.VISIBLE, settings.binding.setupWrapper.getVisibility());
        // After the failed SMS request the setup fields remain and the code entry stays hidden.
        assertEquals(View.GONE, settings.binding.codeWrapper.getVisibility());

        // A code that no SMS carried does not enrol the phone.
        settings.binding.codeInput.setText("123456");
        settings.binding.verifyCodeButton.performClick();
        assertEquals(settings.getString(R.string.two_factor_auth_setup_verification_failed), shownMessage());
    }
}
