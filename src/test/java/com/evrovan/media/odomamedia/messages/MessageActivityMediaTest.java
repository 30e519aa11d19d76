/*
 * Opens a private chat between a new user and a random other id, then recreates what a picture
 * choice leaves behind. A small PNG is written to the cache directory, its file Uri is put in
 * selectedMediaUri, and isImageSelected is set. Pressing send and idling lets the upload and the
 * message write finish. The test then reads the chat's stored message and checks that its imageURL
 * points into the chat's photo folder and to a non-empty file. It also checks that the overview's
 * lastMessage is the photo preview string.
 */
package com.evrovan.media.odomamedia.messages;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.chat.ChatKeys;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.UUID;

/** A picture sent in a private chat: uploaded first, then stored with the message and previewed as a photo. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityMediaTest {
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aPictureIsUploadedAndSentWithItsAddress() throws Exception {
        String email = "pic" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // A random partner id gives a chat no other test has written to.
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        // The chat id is derived from both user ids. The message and overview are expected under
        // that same id in Chats and ChatUebersicht.
        String chatId = ChatKeys.buildChatId(uid, other);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageActivity.class);
        intent.putExtra("userid", other);
        intent.putExtra("chatuebersicht_id", chatId);
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // What the picker's callback leaves behind once a picture is chosen.
        File picture = new File(chat.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 20 by 20 PNG at full quality gives a file with content, so the upload has bytes to
            // store.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.selectedMediaUri = Uri.fromFile(picture);
        chat.isImageSelected = true;
        // The idle after the click lets the upload finish and the message be written.
        chat.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Chats/<chatId> is read as a map from message keys to message maps. Taking the first
        // value relies on this being the only message in the chat.
        Map<?, ?> message = (Map<?, ?>) ((Map<?, ?>) read(root.child("Chats").child(chatId))).values().iterator().next();
        String address = (String) message.get("imageURL");
        // The address is URL-encoded, so the photos/chats/<chatId> path shows %2F for each slash.
        assertTrue(address.contains("photos%2Fchats%2F" + chatId));
        // The address is the uploaded file's.
        assertTrue(new File(Uri.parse(address).getPath()).length() > 0);
        // lastMessage holds the fixed preview string rather than the picture's address.
        assertEquals(chat.getString(R.string.photo_message_preview),
                read(root.child("ChatUebersicht").child(chatId).child("lastMessage")));
    }
}
