/*
 * Creates and uses group chats through their screens in Robolectric. Creation goes through both
 * steps, the name step and then the members step. The signed-in user is a fresh account, while the
 * friend exists only as database entries: a username, a Followers entry for the user, and a stored
 * app version. Each test either creates its group through secondStep and pickFriend, or writes a
 * group's nodes directly and opens its chat with the same extras a chats row uses. The database
 * and the static chats fragment are shared, so group ids are random wherever a test writes the
 * group itself.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.chat3.ChatsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.UUID;

/** A group made in the two create steps, and sending in it as its members do. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private String uid;
    private String friend;
    private DatabaseReference root;

    @Before
    public void signIn() {
        String email = "group" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        // The friend's id is random too, so the friend's database entries from earlier tests never
        // match.
        friend = "zz" + UUID.randomUUID().toString().substring(0, 6);
        root.child("Users").child(friend).child("username").setValue("berta");
        root.child("Followers").child(uid).child(friend).setValue(true);
        root.child("UserEigenschaftenspeicher").child(friend).child("CurrentAppVersion").setValue(70L);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aGroupIsCreatedWithAFollowerAndTakesMessages() {
        // Adds the friend's Following entry for the user, the entry that
        // aFollowerWhoDoesNotFollowBackIsNotAdded leaves out. With it, picking the friend makes
        // the friend a member.
        root.child("Following").child(friend).child(uid).setValue(true);
        CreateGroup2 members = secondStep("Hikers");
        pickFriend(members);
        members.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The id is read back from the members step after confirming, since the group is only
        // stored then.
        String group = members.groupId;
        assertEquals("Hikers", read(root.child("ChatGruppen").child(group).child("Infos").child("Name")));
        // Members are stored with different values: 1 for the user who created the group and 0 for
        // the picked friend.
        assertEquals(1L, read(root.child("ChatGruppen").child(group).child("Mitglieder").child(uid)));
        assertEquals(0L, read(root.child("ChatGruppen").child(group).child("Mitglieder").child(friend)));

        MessageActivity chat = openGroupChat(group);
        assertEquals("Hikers", chat.binding.fullname.getText().toString());
        chat.binding.editText.setText("Hello group");
        chat.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The group's chat node is read as a map of messages. With a single message sent, its only
        // value is that message.
        Map<?, ?> message = (Map<?, ?>) ((Map<?, ?>) read(root.child("Chats").child(group))).values().iterator().next();
        assertEquals("Hello group", message.get("message"));
        assertEquals(uid, message.get("senderUID"));
        assertEquals("Hello group", read(root.child("ChatUebersicht").child(group).child("lastMessage")));
        assertEquals(1L, read(root.child("ChatGruppen").child(group).child("Dynamisch").child("MessageCount")));
        // Every member's list puts the group first, by the time of the message (taken per member).
        long order = (Long) read(root.child("ChatUebersichtListe").child(friend).child(group));
        assertTrue(Math.abs(order - (Long) read(root.child("ChatUebersichtListe").child(uid).child(group))) < 1000);
    }

    @Test
    public void aNewGroupsRowShowsInTheChatsListAndOpensIt() {
        root.child("Following").child(friend).child(uid).setValue(true);
        CreateGroup2 members = secondStep("Climbers");
        pickFriend(members);
        members.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        Home.bottomNavigation.setSelectedItemId(R.id.chats___bottomnav);
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are scanned rather than taken from position 0, because the new group need not be
        // first. If several rows matched, the last one would win.
        RecyclerView list = ChatsFragment.instance.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Climbers".equals(((TextView) list.getChildAt(i).findViewById(R.id.username)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.findViewById(R.id.wrapper_alles).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The row's intent carries the same two extras that openGroupChat puts, so the helper
        // really opens a group the way the chats page does.
        assertEquals(members.groupId, open.getStringExtra("chatuebersicht_id"));
        assertTrue(open.getBooleanExtra("istChatGruppe", false));
    }

    @Test
    public void aFollowerWhoDoesNotFollowBackIsNotAdded() {
        // Without the Following entry, the friend is only listed as a follower, and picking the
        // friend must add nobody and show the not-following hint.
        CreateGroup2 members = secondStep("Hikers");
        pickFriend(members);
        assertTrue(members.members.isEmpty());
        assertEquals(View.VISIBLE, members.binding.notFollowingText.getVisibility());
    }

    @Test
    public void someoneWhoIsNoMemberCannotStayInTheGroupChat() {
        // The group lists only the friend as a member, so the signed-in user is not one. The fixed
        // id means the node is reused by every run.
        root.child("ChatGruppen").child("g-closed").child("Mitglieder").child(friend).setValue(1L);
        assertTrue(openGroupChat("g-closed").isFinishing());
    }

    @Test
    public void slowModeHoldsBackAMemberWhoJustWrote() {
        // A random group id keeps earlier runs' messages and timestamps out of this group.
        DatabaseReference group = root.child("ChatGruppen").child("g" + UUID.randomUUID().toString().substring(0, 6));
        group.child("Mitglieder").child(uid).setValue(0L);
        // A slow mode of 60,000 ms is one minute, and a last-message stamp of now puts the next
        // send inside that window.
        group.child("Infos").child("slowMode").setValue(60_000L);
        group.child("NutzerDaten").child(uid).child("LastMsgStamp").setValue(System.currentTimeMillis());
        MessageActivity chat = openGroupChat(group.getKey());
        chat.binding.editText.setText("Me again");
        chat.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A refused send writes nothing, so the group's chat node is still absent.
        assertNull(read(root.child("Chats").child(group.getKey())));
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.desc);
        // The dialog text is the slow-down hint followed by the wait, and 60,000 ms is shown as "
        // 1 minute".
        assertTrue(desc.getText().toString().startsWith(chat.getString(R.string.SlowDownErrorHint) + " 1 minute"));
    }

    // The chats page's "new group" button opens the first step so.
    private CreateGroup2 secondStep(String name) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CreateGroup1.class);
        intent.putExtra("istCreate", true);
        CreateGroup1 first = Robolectric.buildActivity(CreateGroup1.class, intent).setup().get();
        first.binding.nameInput.setText(name);
        // Confirming the name step starts the members step. The test catches that intent and
        // builds the second screen from it, so the name travels as the app passes it.
        first.binding.confirmButton.performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        return Robolectric.buildActivity(CreateGroup2.class, next).setup().get();
    }

    private void pickFriend(CreateGroup2 members) {
        // The add button opens a list dialog of the user's followers. This fresh user has only the
        // friend, so item 0 is the friend.
        members.binding.addMemberButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The extras a group row of the chats page puts.
    private MessageActivity openGroupChat(String group) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageActivity.class);
        intent.putExtra("chatuebersicht_id", group);
        intent.putExtra("istChatGruppe", true);
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }
}
