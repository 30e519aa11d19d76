/*
 * Robolectric tests for Home's chats page. Before each test a fresh user is created, sent a
 * verification email and stored under Users with the name anna. chat() writes a ChatUebersicht
 * entry and anna's ChatUebersichtListe order value for a chat with another user. The tests open
 * the page through the bottom navigation and find rows by the username they show. They check the
 * database after a send, the reorder after a new order value, and that a global chat block removes
 * the global row. The static flags firstResume and GcState.hasLeftGc are reset around each test
 * because they outlive one activity.
 */
package app.chat3;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatKeys;
import app.chat4.GcState;
import chat.model.ChatOverview;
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

import java.util.Map;
import java.util.UUID;

/** The chats page (Home's second page): its rows, opening a chat from one, and how the list follows changes. */
@RunWith(RobolectricTestRunner.class)
public class ChatsFragment2Test {
    private String uid;
    private DatabaseReference root;
    private ActivityController<Home> home;

    @Before
    public void signIn() {
        String email = "list" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("anna");
        // Each test is a fresh launch: the page's first resume only marks that it has been shown.
        ChatsFragment2.firstResume = false;
    }

    @After
    public void signOut() {
        // Every test calls openPage, which sets home. The activity is then taken down through
        // pause, stop and destroy in lifecycle order.
        home.pause().stop().destroy();
        // A block found on the page is kept for the process; the next user starts without it.
        GcState.hasLeftGc = false;
        ChatsFragment2.firstResume = false;
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aChatOnTheChatsPageOpensAndSendsAMessage() {
        // User ids of letters sort after the hex uid: the signed-in user is user 1.
        String other = "zz" + UUID.randomUUID().toString().substring(0, 6);
        // The order -1000 goes into anna's ChatUebersichtListe, and its negation, 1000, is passed
        // into the overview.
        String chatId = chat(other, "berta", "Hi Anna", -1000L);
        View row = row(openPage().binding.recyclerView, "berta");
        assertEquals("Hi Anna", ((TextView) row.findViewById(R.id.messagePreview)).getText().toString());
        row.findViewById(R.id.wrapper_alles).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        chat.binding.editText.setText("Hello Berta");
        chat.binding.sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The chat node holds messages under generated keys, and the test takes its only one.
        Map<?, ?> message = (Map<?, ?>) ((Map<?, ?>) read(root.child("Chats").child(chatId))).values().iterator().next();
        assertEquals("Hello Berta", message.get("message"));
        DatabaseReference overview = root.child("ChatUebersicht").child(chatId);
        assertEquals("Hello Berta", read(overview.child("lastMessage")));
        // With anna as user 1, the overview marks the message as from user 1, user 2's unread
        // count goes to 1, and Chats_AnzahlNeue flags the chat for the other user.
        assertEquals(true, read(overview.child("lastMessageFromUser1")));
        assertEquals(1L, read(overview.child("countNewMessagesUser2")));
        assertEquals(true, read(root.child("Chats_AnzahlNeue").child(other).child(chatId)));
        // Sending stores an order value below the old -1000, and the same value lands in the other
        // user's list.
        Object order = read(root.child("ChatUebersichtListe").child(uid).child(chatId));
        assertTrue((Long) order < -1000L);
        assertEquals(order, read(root.child("ChatUebersichtListe").child(other).child(chatId)));
    }


    @Test
    public void aNewMessageBringsTheChatUpWithItsNewPreview() {
        String older = chat("zz" + UUID.randomUUID().toString().substring(0, 6), "berta", "Hi Anna", -1000L);
        chat("yy" + UUID.randomUUID().toString().substring(0, 6), "carl", "Yo", -2000L);
        ChatsFragment list = openPage();
        // Index 1 holds the first of the two test chats. Since -2000 is below -1000, carl's chat
        // is listed before berta's.
        assertEquals(-2000L, list.displayedTimestamps.get(1));

        root.child("ChatUebersicht").child(older).child("lastMessage").setValue("Second from berta");
        root.child("ChatUebersichtListe").child(uid).child(older).setValue(-3000L);
        // Idling delivers both database changes to the page before any checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Berta's new order, -3000, is below carl's -2000, so berta's chat moves to index 1 and
        // its row shows the new lastMessage.
        assertEquals(older, list.displayedChatIds.get(1));
        View row = row(list.binding.recyclerView, "berta");
        assertEquals(1, list.binding.recyclerView.getChildAdapterPosition(row));
        assertEquals("Second from berta", ((TextView) row.findViewById(R.id.messagePreview)).getText().toString());
    }

    @Test
    public void aUserBlockedFromTheGlobalChatHasNoGlobalRow() {
        // The block is written before openPage, so it is already stored when the page first loads.
        root.child("UserLimits").child("Blocked").child(uid).child("GlobalChat").setValue(true);
        ChatsFragment list = openPage();
        assertFalse(list.displayedChatIds.contains("GLOBAL_CHAT_ID"));
    }

    /**
     * Only anna's ChatUebersichtListe entry is written here. The first test reads the other user's
     * entry only after a send.
     */
    private String chat(String other, String name, String last, long order) {
        String chatId = ChatKeys.buildChatId(uid, other);
        root.child("Users").child(other).child("username").setValue(name);
        root.child("ChatUebersicht").child(chatId).setValue(new ChatOverview(uid, other, true, true, last, false,
                -order, -1, -1, true, true));
        root.child("ChatUebersichtListe").child(uid).child(chatId).setValue(order);
        return chatId;
    }

    private ChatsFragment openPage() {
        home = Robolectric.buildActivity(Home.class).setup();
        Home.bottomNavigation.setSelectedItemId(R.id.chats___bottomnav);
        shadowOf(Looper.getMainLooper()).idle();
        return ChatsFragment.instance;
    }

    /**
     * Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its visible rows.
     * A row is matched by its username text, and null means no laid-out child shows that name.
     */
    static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.username)).getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
