/*
 * Tests the chat settings screen as the chats page opens it. It checks that "mark all read" clears
 * the unread markers of each chat, and that the choice of who may message the user is stored,
 * shown again, and cleared. Each test uses a new account whose uid keys every seeded and checked
 * node. The choice is made on a second screen that the settings screen starts, and that screen is
 * built twice from the same intent to check that the stored choice is read back.
 */
package com.evrovan.media.odomamedia.settings;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/** The chat settings as the chats page opens them: marking all read, and who may message the user. */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {
    private String uid;
    private DatabaseReference root;

    @Before
    public void signIn() {
        String email = "chats" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }


    @Test
    public void markAllReadClearsTheUnreadCountersOfEveryChat() {
        // The chat id starts with the user's uid, and with that order the test expects
        // countNewMessagesUser1 to be the counter that is reset.
        String chat = uid + "_other";
        root.child("ChatUebersichtListe").child(uid).child(chat).setValue(-5L);
        root.child("Chats_AnzahlNeue").child(uid).child(chat).setValue(true);
        root.child("ChatUebersicht").child(chat).child("countNewMessagesUser1").setValue(3L);

        // The button is clicked without idling first, so marking all read does not wait on any
        // read the screen starts when it opens.
        ChatSettings settings = Robolectric.buildActivity(ChatSettings.class).setup().get();
        settings.binding.markAllReadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The per-user unread flag is removed, while the chat's counter is set to -1 rather than
        // to 0 or removed.
        assertNull(read(root.child("Chats_AnzahlNeue").child(uid).child(chat)));
        assertEquals(-1L, read(root.child("ChatUebersicht").child(chat).child("countNewMessagesUser1")));
    }

    @Test
    public void whoMayMessageTheUserIsStoredAndShownAgain() {
        ChatSettings settings = Robolectric.buildActivity(ChatSettings.class).setup().get();
        settings.binding.restrictMessageableButton.performClick();
        // The settings screen only starts the restriction screen. The intent is read back so the
        // restriction screen can be built from it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChatSettings_RestrictMessageable.class.getName(), next.getComponent().getClassName());

        ChatSettings_RestrictMessageable restrict =
                Robolectric.buildActivity(ChatSettings_RestrictMessageable.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing stored, "everyone" is the option shown as checked.
        assertTrue(restrict.binding.optionEveryone.isChecked());
        restrict.binding.optionNobody.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatabaseReference setting = root.child("UserSettings").child(uid).child("DMRestrictionSettings");
        // Choosing "nobody" stores the value 2.
        assertEquals(2L, read(setting));

        // Building the screen again from the same intent checks that it reads the stored choice
        // back instead of keeping it in memory.
        ChatSettings_RestrictMessageable again =
                Robolectric.buildActivity(ChatSettings_RestrictMessageable.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.binding.optionNobody.isChecked());
        assertFalse(again.binding.optionEveryone.isChecked());

        again.binding.optionEveryone.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to "everyone" removes the setting instead of storing a value for it.
        assertNull(read(setting));
    }
}
