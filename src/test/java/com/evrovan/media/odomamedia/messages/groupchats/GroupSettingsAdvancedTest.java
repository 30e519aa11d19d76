/*
 * Opens a group's advanced settings the way the edit screen does, with only a groupID extra. It
 * checks that stored values select the switch and radio buttons, and that each click writes back
 * to the group's Infos node. The group id is fixed at g1, so the Infos values are shared with any
 * other run using it. Every value is written before the screen is built, because the screen reads
 * them once while it opens.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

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

/** A group's advanced settings as the group's edit screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsAdvancedTest {
    /**
     * Points at the group's Infos node, where all three settings are stored and read.
     */
    private DatabaseReference infos;

    @Before
    public void signIn() {
        String email = "group" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        infos = FirebaseDatabase.getInstance().getReference().child("ChatGruppen").child("g1").child("Infos");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }


    @Test
    public void storedSettingsShowAndChoicesAreStored() {
        infos.child("ShowWelcomeDialog").setValue(true);
        infos.child("Permission").setValue(1L);
        infos.child("slowMode").setValue(60_000L);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GroupSettingsAdvanced.class);
        intent.putExtra("groupID", "g1");
        GroupSettingsAdvanced settings = Robolectric.buildActivity(GroupSettingsAdvanced.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.binding.showWelcomeDialogSwitch.isChecked());
        // With the welcome dialog switched on, the extra layout below it is shown.
        assertEquals(View.VISIBLE, settings.binding.welcomeDialogAlwaysLayout.getVisibility());
        // Radio buttons are keyed by plain ids that differ from the stored values. Permission 1
        // selects button 2, and clicking button 1 below stores 0, so the button id is the
        // permission plus one.
        assertEquals(2, settings.binding.permissionGroup.getCheckedRadioButtonId());
        // A slow mode of 60,000 ms selects button 3 of the slow-mode group.
        assertEquals(3, settings.binding.slowModeGroup.getCheckedRadioButtonId());
        // The label comes from the button id, not the milliseconds: 3 gives "1 minute".
        assertEquals("1 minute", GroupSettingsAdvanced.getSlowModeText(settings, 3));

        // Button 1 stands for 10,000 ms, ten seconds.
        settings.binding.slowModeGroup.findViewById(1).performClick();
        settings.binding.permissionGroup.findViewById(1).performClick();
        settings.binding.showWelcomeDialogSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(10_000L, read(infos.child("slowMode")));
        assertEquals(0L, read(infos.child("Permission")));
        // Switching the welcome dialog off removes the key instead of storing false.
        assertNull(read(infos.child("ShowWelcomeDialog")));
        assertEquals(View.GONE, settings.binding.welcomeDialogAlwaysLayout.getVisibility());

        // Button 0 turns slow mode off by removing the slowMode key, not by storing zero.
        settings.binding.slowModeGroup.findViewById(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(read(infos.child("slowMode")));
    }
}
