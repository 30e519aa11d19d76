/*
 * Robolectric test of NotificationSettings for a fresh account whose NotificationSettings node
 * holds only Activity set to false. Once idled, the screen must show its options container with
 * the first switch on and the second off. Tapping the first switch must store ChatMessages as
 * false while Activity stays false. Both values are read in one single-value read of the parent
 * node.
 */
package com.evrovan.media.odomamedia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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

/** Notification settings: the stored choice shows once read, and turning a switch off stores both. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void turningChatMessagesOffIsStored() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "notif" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference stored = FirebaseDatabase.getInstance().getReference()
                .child("UserSettings").child(uid).child("NotificationSettings");
        // Only Activity is written, so ChatMessages is absent; the first switch showing checked
        // means an absent entry is shown as on.
        stored.child("Activity").setValue(false);

        NotificationSettings settings = Robolectric.buildActivity(NotificationSettings.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The container is checked only after the idle, by which point the stored choice has been
        // read.
        assertEquals(View.VISIBLE, settings.binding.optionsContainer.getVisibility());
        assertTrue(settings.binding.firstSwitch.isChecked());
        assertFalse(settings.binding.secondSwitch.isChecked());

        settings.binding.firstSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // values[0] holds ChatMessages and values[1] holds Activity; reading the parent once takes
        // both from the same snapshot.
        final Object[] values = new Object[2];
        stored.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                values[0] = snapshot.child("ChatMessages").getValue();
                values[1] = snapshot.child("Activity").getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, values[0]);
        // Activity must still be false, so storing the first switch must not overwrite the other
        // entry.
        assertEquals(Boolean.FALSE, values[1]);
    }
}
