/*
 * Robolectric test that drives OpenNewEmailListener from a bare host activity and follows its
 * recorded intent into NewEmail. The email field must show the address the account signed up with.
 * Pressing done on the keyboard must then show the email-sent toast and finish the screen.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import app.follow.OpenNewEmailListener;

/** From the verification troubleshooting to the email screen, which sends the verification again. */
@RunWith(RobolectricTestRunner.class)
public class NewEmailTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void opensWithTheAccountsAddressAndResendsTheVerification() {
        // The address is kept in a variable so the field can be compared with exactly what was
        // used to sign up.
        String email = "mail" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new OpenNewEmailListener(host, null).onClick(null);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(NewEmail.class.getName(), opened.getComponent().getClassName());

        NewEmail screen = Robolectric.buildActivity(NewEmail.class, opened).setup().get();
        assertEquals(email, screen.binding.emailInput.getText().toString());
        // Triggers the field's done action as the keyboard would.
        screen.binding.emailInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Idled so the send's completion and its toast run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.email_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
