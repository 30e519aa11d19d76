/*
 * Robolectric test of the last-seen path. ShowLastSeen is stored false for a fresh account, and
 * the settings hub is opened and idled. LastSeen.isLastSeenEnabled must then report false for the
 * device. The hub's row is tapped and LastSeen is built from the recorded intent. After its switch
 * is tapped, both the device-side check and the stored database value must turn true.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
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

/**
 * The settings hub copies the account's last-seen choice to the device; its row opens LastSeen,
 * which shows that choice and stores a change for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class LastSeenTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void hubLoadsTheChoiceAndLastSeenStoresTheNewOne() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "seen" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        DatabaseReference showLastSeen = root.child("UserSettings").child(uid).child("ShowLastSeen");
        // Set before the hub opens, since the hub is what copies this value to the device.
        showLastSeen.setValue(false);

        SettingsPage page = Robolectric.buildActivity(SettingsPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // isLastSeenEnabled is a static check taking a context, so the same call later works with
        // the LastSeen activity too.
        assertFalse(LastSeen.isLastSeenEnabled(page));

        page.findViewById(R.id.settingspage_last_seen).performClick();
        // Robolectric does not launch the activity itself; the recorded intent is used both to
        // check the target and to build the screen.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(LastSeen.class.getName(), opened.getComponent().getClassName());

        LastSeen lastSeen = Robolectric.buildActivity(LastSeen.class, opened).setup().get();
        SwitchMaterial toggle = lastSeen.findViewById(R.id.lastseen_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Idled so the switch's write can reach the database before it is read back.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LastSeen.isLastSeenEnabled(lastSeen));
        final Object[] stored = new Object[1];
        showLastSeen.addListenerForSingleValueEvent(new ValueEventListener() {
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
}
