/*
 * Opens MessageActivity under Robolectric with the extras a profile's message button puts, against
 * the database. It checks what sending, receiving, reactions, links, blocks, chat requests and
 * typing write and show. Each test runs as a fresh account signed in by signIn, chatting with a
 * partner who exists only as an id. The chat id comes from ChatKeys.buildChatId for the pair;
 * messages live under Chats/<chatId> and the overview under ChatUebersicht/<chatId>. Tests can
 * therefore write the other side's messages and overview there directly. The main looper is idled
 * after each step so listeners have answered before the assertions.
 */
package com.evrovan.media.odomamedia.messages;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.chat.ChatKeys;
import app.chat2.ChatMessageAdapter;
import chat.model.ChatOverview;
import chat.model.PrivateMessage;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** A private chat as a profile opens it: who is user 1, what the other side sees, and a block. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    /**
     * The signed-in user's uid and the database root, set fresh for each test.
     */
    private String uid;
    private DatabaseReference root;

    @Before
    public void signIn() {
        String email = "dm" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        // Gives the signed-in user a username under Users.
        root.child("Users").child(uid).child("username").setValue("anna");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void theFirstMessageCreatesTheOverviewWithTheSmallerIdAsUser1() {
        // The '-' prefix makes the partner's id the smaller one, so the overview should list the
        // partner as user 1.
        String other = "-u" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        MessageActivity chat = open(other, chatId);
        chat.binding.editText.setText("Hello");
        chat.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first send creates the whole overview for the chat.
        Map<?, ?> overview = (Map<?, ?>) read(root.child("ChatUebersicht").child(chatId));
        assertEquals(other, overview.get("userID1"));
        assertEquals(uid, overview.get("userID2"));
        // User 1 is the receiver here, so user 1's unread count is 1, and the sender's acceptance
        // flag chatOK2 is set.
        assertEquals(1L, overview.get("countNewMessagesUser1"));
        assertEquals(true, overview.get("chatOK2"));
    }

    @Test
    public void sentMessagesReadFromTheOldestAtTheTopToTheNewestAtTheBottom() throws InterruptedException {
        String other = "-u" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        MessageActivity chat = open(other, chatId);
        for (String text : new String[] {"Good morning", "How are you?"}) {
            chat.binding.editText.setText(text);
            chat.binding.sendButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The chat takes one message a second.
            Thread.sleep(1100);
        }
        // Index 0 holds the first message sent, so the oldest is at the top.
        assertEquals("Good morning", ((PrivateMessage) chat.messages.get(0)).getMessage());
        assertEquals("How are you?", ((PrivateMessage) chat.messages.get(1)).getMessage());

        // Opening again reads both messages back from the database, and the order must match the
        // one seen after sending.
        MessageActivity again = open(other, chatId);
        assertEquals(2, again.messages.size());
        assertEquals("Good morning", ((PrivateMessage) again.messages.get(0)).getMessage());
        assertEquals("How are you?", ((PrivateMessage) again.messages.get(1)).getMessage());
    }

    @Test
    public void aMessageFromTheOtherSideShowsAndTheChatCountsAsRead() {
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        // The overview is stored with the signed-in user first. The chat is also flagged under
        // Chats_AnzahlNeue before it opens.
        root.child("ChatUebersicht").child(chatId).setValue(new ChatOverview(uid, other, false, true, "Hi", false,
                1000L, 2, -1, true, true));
        root.child("Chats_AnzahlNeue").child(uid).child(chatId).setValue(true);
        MessageActivity chat = open(other, chatId);

        // Opening the chat sets user 1's unread count to -1, marks the last message seen by user 1
        // and deletes the chat's new-message flag.
        assertEquals(-1L, read(root.child("ChatUebersicht").child(chatId).child("countNewMessagesUser1")));
        assertEquals(true, read(root.child("ChatUebersicht").child(chatId).child("lastMessageSeenByUser1")));
        assertNull(read(root.child("Chats_AnzahlNeue").child(uid).child(chatId)));

        // A message written straight into the database as if the other side sent it; the open
        // chat's listener must pick it up.
        root.child("Chats").child(chatId).child("-m1").setValue(new PrivateMessage("-m1", "Are you there?", 5000L,
                "", "", false, 0L, 0L, false, false, "", "", "", "", ""));
        shadowOf(Looper.getMainLooper()).idle();
        // It is appended as the newest message, at the end of messages.
        assertEquals("Are you there?", ((PrivateMessage) chat.messages.get(chat.messages.size() - 1)).getMessage());
    }

    /**
     * Two messages exist before the chat opens. A third, written while the list is shown, must be
     * announced to the RecyclerView as an insert so its row is laid out with the others.
     */
    @Test
    public void aNewMessageJoinsTheShownRowsAndItsProfileLinkOpensTheWholeId() {
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        DatabaseReference chats = root.child("Chats").child(chatId);
        chats.child("-m0").setValue(message("-m0", "First one", 5000L));
        chats.child("-m1").setValue(message("-m1", "Second one", 6000L));
        MessageActivity chat = open(other, chatId);
        RecyclerView list = chat.binding.recyclerView;
        layOut(list);
        // What the list is told must add up to what the adapter holds.
        final int[] told = {list.getAdapter().getItemCount()};
        // Adds inserted counts and subtracts removed ones, starting from the count already shown.
        // told ends equal to the adapter's count only if every change was reported.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // The new message holds a profile link and a web address, and both become ClickableSpans.
        chats.child("-m2").setValue(message("-m2", "hub/pr-Nprk7pr is new here, see Https://github.com/github/docs", 7000L));
        shadowOf(Looper.getMainLooper()).idle();
        // A second layout gives the list a chance to show the inserted row.
        layOut(list);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, told[0]);
        // All three rows are on screen.
        assertEquals(3, list.getChildCount());
        TextView link = null;
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.showMessage);
            PrivateMessage shown = (PrivateMessage) chat.messages.get(list.getChildAdapterPosition(row));
            // Each row shows its own message; any non-breaking spaces in the shown text are
            // removed before comparing.
            assertEquals(shown.getMessage(), text.getText().toString().replace("\u00A0", ""));
            if (shown.getMessageID().equals("-m2")) link = text;
        }
        // Spans come in text order: the profile link first, then the web address.
        ClickableSpan[] links = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        links[0].onClick(link);
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile opens with the whole id as it stands in the message, leading '-' included.
        assertEquals("-Nprk7pr", profile.getStringExtra("SearchedUserid"));

        // A web address that merely holds "hub/" asks before it opens, and opens as written.
        links[1].onClick(link);
        shadowOf(Looper.getMainLooper()).idle();
        // Opening a web address shows a confirmation dialog first.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(chat.getString(R.string.OpenExternalLink), ((TextView) ask.findViewById(R.id.title)).getText().toString());
        // Clicking button2 goes ahead, and the address opens exactly as written, capital H
        // included.
        ask.findViewById(R.id.button2).performClick();
        assertEquals("Https://github.com/github/docs", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    /**
     * A dislike from a row's option menu must raise countDislikes on the stored message, record
     * who disliked it, and update the shown copy without touching its likes.
     */
    @Test
    public void aDislikeCountsAsADislikeAndLeavesTheLikes() {
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        root.child("Chats").child(chatId).child("-m0").setValue(message("-m0", "Rainy today", 5000L));
        MessageActivity chat = open(other, chatId);
        RecyclerView list = chat.binding.recyclerView;
        layOut(list);
        ChatMessageAdapter.MessageViewHolder row =
                (ChatMessageAdapter.MessageViewHolder) list.findViewHolderForAdapterPosition(0);
        // Opens the row's option menu dialog.
        row.optionMenu.createAndShow();
        // The thumbs-down is found by its drawable resource in the dialog's view tree.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.drawable.ic_thumbs_down_emoji).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1L, read(root.child("Chats").child(chatId).child("-m0").child("countDislikes")));
        // Per-user record under ChatInteraction/MessageDislikes/<message>/<uid>.
        assertEquals(true, read(root.child("ChatInteraction").child("MessageDislikes").child("-m0").child(uid)));
        PrivateMessage shown = (PrivateMessage) chat.messages.get(0);
        assertEquals(1L, shown.getCountDislikes());
        assertEquals(0L, shown.getCountLikes());
    }

    // The view showing the given drawable resource.
    private static View find(View view, int drawable) {
        // Depth-first: an ImageView matches when Robolectric's shadow reports its drawable was
        // made from that resource id. Otherwise each child of a ViewGroup is searched in order and
        // the first match wins. Returns null when nothing matches, so a caller's click would then
        // throw.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), drawable);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The partner has blocked the signed-in user. Sending must store nothing and show the blocked
     * dialog.
     */
    @Test
    public void aUserWhoBlockedMeGetsNoMessage() {
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        // Block entries are keyed blocker first: the partner's list holds the signed-in uid.
        root.child("BlockedUsers").child(other).child(uid).setValue(true);
        MessageActivity chat = open(other, chatId);
        chat.binding.editText.setText("Hello");
        chat.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // There is no chat node at all, so the message was not stored.
        assertNull(read(root.child("Chats").child(chatId)));
        TextView desc = ShadowDialog.getLatestDialog().findViewById(R.id.desc);
        assertEquals(chat.getString(R.string.you_are_blocked), desc.getText().toString());
    }

    /**
     * The signed-in user is user 1 and has not accepted the chat yet (chatOK1 false), while user 2
     * has. The chat must ask, and accepting must be written back.
     */
    @Test
    public void aRequestFromSomeoneNewIsAcceptedFromTheChat() {
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        root.child("ChatUebersicht").child(chatId).setValue(new ChatOverview(uid, other, false, true, "Hi", false,
                1000L, 1, -1, false, true));
        // Unlike open(), this passes the acceptance state as extras as well.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageActivity.class);
        intent.putExtra("userid", other);
        intent.putExtra("chatuebersicht_id", chatId);
        intent.putExtra("isMeUser1", true);
        intent.putExtra("chatOK1", false);
        intent.putExtra("chatOK2", true);
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chat.binding.askBlockWrapper.getVisibility());

        // Accepting writes chatOK1 true and hides the prompt.
        chat.binding.askBlockFine.performClick();
        assertEquals(true, read(root.child("ChatUebersicht").child(chatId).child("chatOK1")));
        assertEquals(View.GONE, chat.binding.askBlockWrapper.getVisibility());
    }

    /**
     * The hint starts fully transparent. After the partner's typing flag is set, one second of
     * looper time lets it reach full alpha.
     */
    @Test
    public void theOtherSideTypingShowsTheHint() {
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        String chatId = ChatKeys.buildChatId(uid, other);
        MessageActivity chat = open(other, chatId);
        assertEquals(0f, chat.binding.isTypingHint.getAlpha(), 0f);

        // The typing flag lives under Chats_TypingInfo/<chatId>/<uid of the one typing>.
        root.child("Chats_TypingInfo").child(chatId).child(other).child("isTyping").setValue(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(chat.binding.isTypingHint.isShown());
        assertEquals(1f, chat.binding.isTypingHint.getAlpha(), 0f);
        assertEquals(chat.getString(R.string.is_typing), chat.binding.isTypingText.getText().toString());
    }

    /**
     * A message with only id, text and time set; the other fields are empty, zero or false.
     */
    private static PrivateMessage message(String id, String text, long time) {
        return new PrivateMessage(id, text, time, "", "", false, 0L, 0L, false, false, "", "", "", "", "");
    }

    /**
     * Measures and lays out the list at 1080 by 1920 so its rows get views and holders.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    // The extras a profile's message button puts.
    private MessageActivity open(String other, String chatId) {
        // Only the partner's id and the chat id are passed. The looper is idled before returning
        // so the chat's first reads have answered.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageActivity.class);
        intent.putExtra("userid", other);
        intent.putExtra("chatuebersicht_id", chatId);
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }
}
