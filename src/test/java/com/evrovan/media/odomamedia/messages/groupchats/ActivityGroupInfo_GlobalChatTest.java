/*
 * Drives the global chat through the real screens in Robolectric: each test signs up a fresh
 * account, opens Home, switches to the chats tab and clicks the first row of the chats list, then
 * builds the chat screen from the intent that click started. The info page is reached the same
 * way, from the chat's name area. The tests share the global chat's database nodes, the leave
 * flags in GcState and the static fields on Home and ChatsFragment with every other test in the
 * process, which is why the teardown clears them. The home field is set only by openGlobalChat, so
 * each test must call it before the teardown destroys Home.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat3.ChatsFragment;
import app.chat3.ChatsFragment2;
import app.chat4.GcState;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/** The global chat, opened from its row on the chats page: its count for Home and the info page, and muting it. */
@RunWith(RobolectricTestRunner.class)
public class ActivityGroupInfo_GlobalChatTest {
    private String uid;
    private DatabaseReference root;
    private ActivityController<Home> home;

    @Before
    public void signIn() {
        // A random suffix gives every run its own address, so the sign-up never meets an existing
        // account.
        String email = "global" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        // The result of the sign-up is not awaited: the next lines read getCurrentUser straight
        // away, so the test relies on the new user being signed in at once.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // The comment restrictions test relies on this same call to count the address as
        // confirmed.
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("anna");
        // This static flag is set to false here and again in the teardown, so no value from an
        // earlier test reaches the chats page.
        ChatsFragment2.firstResume = false;
    }

    @After
    public void signOut() {
        // Shuts Home down through pause, stop and destroy in order, so its listeners end before
        // the shared nodes below are removed.
        home.pause().stop().destroy();
        // The global chat is one for everybody, and leaving it is kept for the process: the next test starts without both.
        root.child("GlobalChat").removeValue();
        root.child("Chats").child("GLOBAL_CHAT_ID").removeValue();
        GcState.hasLeftGc = false;
        GcState.hasMadeGcDecision = false;
        ChatsFragment2.firstResume = false;
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aMessageIsCountedForHomeAndTheInfoPage() {
        ActivityController<MessageActivity> chat = openGlobalChat();
        chat.get().binding.editText.setText("Hi all");
        chat.get().binding.sendButton.performClick();
        // Idling the main looper runs the callbacks the send posted, including the database
        // writes, before anything is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The teardown deletes GlobalChat, so the count starts from nothing and one message gives
        // exactly 1.
        assertEquals(1L, read(root.child("GlobalChat").child("MessageCount")));
        assertEquals("Hi all", read(root.child("ChatUebersicht").child("GLOBAL_CHAT_ID").child("lastMessage")));
        // Home's chats item counts the global chat's messages not yet seen, until the chat is left.
        assertEquals(1, Home.navView.getBadge(R.id.chats___bottomnav).getNumber());
        // Pausing the chat is what stores how many messages this user has seen.
        chat.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1L, read(root.child("GlobalChat").child(uid).child("LastMessageCount")));
        // Once the stored seen count of 1 matches the message count of 1, nothing is unseen, and
        // the badge is removed entirely instead of showing zero.
        assertNull(Home.navView.getBadge(R.id.chats___bottomnav));

        ActivityGroupInfo_GlobalChat info = openInfo(chat.get());
        // The description is matched only at its end, so whatever text comes before the localized
        // count label does not matter.
        String count = info.getString(R.string.MessageCount) + ": 1";
        assertTrue(info.binding.descriptionText.getText().toString().endsWith(count));
    }

    @Test
    public void mutingItOnTheInfoPageClosesTheChatAndDropsItsRow() {
        ActivityController<MessageActivity> chat = openGlobalChat();
        ActivityGroupInfo_GlobalChat info = openInfo(chat.get());
        info.binding.muteButton.performClick();
        // Clicks button2 on the latest dialog, then button1 on whichever dialog is the latest
        // after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The info page's result code and the chat screen's finishing are both checked, so muting
        // has to end the whole flow and not just the info page.
        assertEquals(13, shadowOf(info).getResultCode());
        assertTrue(chat.get().isFinishing());
        // Reads the chats list through the fragment's static instance, which must still be the one
        // Home created.
        assertFalse(ChatsFragment.instance.displayedChatIds.contains("GLOBAL_CHAT_ID"));
        // Muting is stored as the user's HasLeftGC flag under UserEigenschaftenspeicher.
        assertEquals(true, read(root.child("UserEigenschaftenspeicher").child(uid).child("HasLeftGC")));
    }

    private ActivityController<MessageActivity> openGlobalChat() {
        home = Robolectric.buildActivity(Home.class).setup();
        Home.bottomNavigation.setSelectedItemId(R.id.chats___bottomnav);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs must already have created the fragment, or the static instance read here
        // would not exist.
        RecyclerView list = ChatsFragment.instance.binding.recyclerView;
        // Measuring and laying out the list at a fixed 1080 by 1920 makes the adapter bind its
        // rows as child views, so one can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // The global chat has to be the list's first row; otherwise this fails before anything is
        // clicked.
        assertEquals(home.get().getString(R.string.Global_Chat), ((TextView) row.findViewById(R.id.username)).getText());
        row.findViewById(R.id.wrapper_alles).performClick();
        // Robolectric records the started activity instead of launching it, so the chat is built
        // from exactly the extras the row put in.
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<MessageActivity> chat = Robolectric.buildActivity(MessageActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static ActivityGroupInfo_GlobalChat openInfo(MessageActivity chat) {
        // Clicking the chat's name area is what starts the info page. That intent is captured and
        // built just like the chat itself.
        chat.binding.namestuffWrapper.performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        ActivityGroupInfo_GlobalChat info = Robolectric.buildActivity(ActivityGroupInfo_GlobalChat.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }
}
