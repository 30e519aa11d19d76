/*
 * Writes a sender name and a pinned GroupMessage under Chats_Info/g9/PinnedMessages/msg, then
 * opens ViewPinnedMessages with the extras used for a group chat. After the looper drains, the
 * screen must show the message text and the sender's username with an @ in front. The username is
 * looked up under Users by the sender id stored in the message.
 */
package com.evrovan.media.odomamedia.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import chat.model.GroupMessage;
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

/** The pinned message of a group chat, opened from the chat's pinned bar with its extras. */
@RunWith(RobolectricTestRunner.class)
public class ViewPinnedMessagesTest {
    @Before
    public void signIn() {
        String email = "pin" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void showsThePinnedMessageAndItsSender() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child("u7").child("username").setValue("berta");
        // The message carries u7 as its sender, whose username is written just above.
        GroupMessage pinned = new GroupMessage("m1", "Meeting at eight", 5L, "", "", "u7", 0L, 0L,
                false, false, "", "", "", "", "");
        // Written before the screen starts, so its first read finds the pinned message.
        root.child("Chats_Info").child("g9").child("PinnedMessages").child("msg").setValue(pinned);

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewPinnedMessages.class);
        intent.putExtra("chatuebersichtID", "g9");
        // For a group, both user id extras are empty strings, isMeUser1 is false, and the group id
        // alone names the chat.
        intent.putExtra("istChatGruppe", true);
        intent.putExtra("userID1", "");
        intent.putExtra("userID2", "");
        intent.putExtra("isMeUser1", false);
        ViewPinnedMessages screen = Robolectric.buildActivity(ViewPinnedMessages.class, intent).setup().get();
        // The idle lets both the pinned message and the sender's name load before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Meeting at eight", screen.binding.pinnedText.getText().toString());
        // The sender line is @ followed by the username.
        assertEquals("@berta", screen.binding.senderText.getText().toString());
    }
}
