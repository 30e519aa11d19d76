/*
 * Checks that the account screen shows the signed-in user's uid, stored username and join time,
 * and that a long press on the username copies it to the clipboard. The user's data is seeded
 * before the activity is built, and the looper is idled so the screen's database reads are
 * delivered before the texts are checked.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/** The account screen shows the stored username and join date; a long press copies the username. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void showsStoredDetailsAndCopiesOnLongPress() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "acc" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        // The uid is shown as-is, and it also keys the Users node seeded below.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference user = FirebaseDatabase.getInstance().getReference().child("Users").child(uid);
        user.child("username").setValue("anna.k");
        long joined = 1_600_000_000_000L;
        user.child("timestampJoined").setValue(joined);

        AccountSettings settings = Robolectric.buildActivity(AccountSettings.class).setup().get();
        // The stored values reach the screen only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(uid, settings.binding.details.uidText.getText().toString());
        assertEquals("anna.k", settings.binding.details.valueText.getText().toString());
        // The expected date is formatted with the same pattern and the default locale and time
        // zone, so the assertion does not depend on the machine it runs on. Note that "hh" is a
        // 12-hour clock.
        assertEquals(new SimpleDateFormat("dd.MMM.yyyy hh:mm").format(new Date(joined)),
                settings.binding.details.dateText.getText().toString());

        // A long press on the value container is what copies the username.
        settings.binding.details.valueContainer.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("anna.k", clipboard.getText().toString());
    }
}
