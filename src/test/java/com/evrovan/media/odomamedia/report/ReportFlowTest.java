/*
 * Covers reporting content through the report fragment hosted by Home, and the report center that
 * moderators use to act on reports. The report helper opens the fragment for an item, picks a
 * reason, confirms, and returns the dialog shown afterwards. The helper open taps the center's row
 * for an item and returns the intent it starts. The tests check the report counters and who
 * reported, a user banned from reporting, and that moderators can open reported messages, stories,
 * comments and posts. They also check that deleting a message blanks it and that deleting a post
 * is logged.
 */
package com.evrovan.media.odomamedia.report;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.callbacks.SimpleCallback;
import app.moderation.FragmentLauncher;
import app.moderation.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Reporting a post or a chat message from its menu, and the moderators' report center acting on it. */
@RunWith(RobolectricTestRunner.class)
public class ReportFlowTest {
    private DatabaseReference root;
    private String uid;
    /**
     * Home is the host activity every report fragment is shown in.
     */
    private Home home;
    /**
     * Set by the callback handed to FragmentLauncher, so a test can check that closing the report
     * reached its caller.
     */
    private boolean closed;

    @Before
    public void signIn() {
        String email = "reporter" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        // The activity is set up after signing in, so Home starts with the new account as the
        // current user.
        home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void signOut() {
        // Home re-reads the role flags once signed out, so a moderator flag granted in one test
        // does not carry over.
        FirebaseAuth.getInstance().signOut();
        // Signed out, the role flags fall back to none for the next test.
        Home.watchModerators();
    }

    /** What a menu's report button opens, with the reason picked and confirmed; returns the closing dialog. */
    private AlertDialog report(String itemId, int type, int reasonSection) {
        // In these tests, type 1 goes with posts, 3 with a story, 4 with a chat message and 5 with
        // a comment.
        FragmentLauncher.show(home, itemId, new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                closed = true;
            }
        }, false, type, false, "author");
        shadowOf(Looper.getMainLooper()).idle();
        ReportFragment page = (ReportFragment) home.getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName());
        // Every call in this file passes sectionSeven, the section the confirm text below names as
        // "Sexual content".
        page.getView().findViewById(reasonSection).performClick();
        // The main looper's clock is moved ahead by 1.6 seconds, so anything the tap posts with a
        // delay up to that long runs before the confirm dialog is fetched.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Report this for \"Sexual content\"?", ((TextView) confirm.findViewById(R.id.desc)).getText().toString());
        confirm.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog shown after confirming becomes the latest one and is returned to the caller.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aReportedPostIsCountedOncePerUserAndListedInTheReportCenter() {
        AlertDialog done = report("post1", 1, R.id.sectionSeven);
        assertEquals("Reported", ((TextView) done.findViewById(R.id.title)).getText().toString());
        // button1 closes the result dialog. That runs the callback and removes the fragment.
        done.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(ReportFragment.class.getName()));

        // The stored key is the type name, then "_%&%_", then the item id.
        DatabaseReference stored = root.child("Reports").child("Post_%&%_post1");
        assertEquals(1L, read(stored.child("count")));
        assertEquals(1L, read(stored.child("countR1")));
        // The reporter's uid is recorded under the same key, and that record lets a second report
        // from the same user leave the count unchanged.
        assertEquals(true, read(root.child("ReportsAdditional").child("IssueReportedBy").child("Post_%&%_post1").child(uid)));
        // The same user reports the same post again, and count stays at 1.
        report("post1", 1, R.id.sectionSeven);
        assertEquals(1L, read(stored.child("count")));

        ReportCenter center = Robolectric.buildActivity(ReportCenter.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The center lists one open report and shows that number in its counter text.
        assertEquals(1, center.reports.size());
        assertEquals("Open reports: 1", center.binding.reportCounter.getText().toString());
    }

    @Test
    public void aUserBannedFromReportingIsThankedButNothingIsStored() {
        root.child("ReportsAdditional").child("Banned").child(uid).setValue(true);
        AlertDialog done = report("post2", 1, R.id.sectionSeven);
        // A banned user sees the same "Reported" dialog as anyone else, but no report is written.
        assertEquals("Reported", ((TextView) done.findViewById(R.id.title)).getText().toString());
        assertNull(read(root.child("Reports").child("Post_%&%_post2")));
    }

    @Test
    public void aModeratorOpensAReportedChatMessageAndDeletesIt() {
        Map<String, Object> message = new HashMap<>();
        message.put("message", "send me money");
        message.put("messageID", "msg1");
        root.child("Chats").child("chat1").child("msg1").setValue(message);
        // A chat message is identified by the chat id and the message id joined with "_&%&_". The
        // center later passes the chat id on.
        report("chat1_&%&_msg1", 4, R.id.sectionSeven);

        // The reporter is made a moderator only after reporting, and Home re-reads the flag before
        // the center opens.
        root.child("WacheZentrum").child("Mods").child(uid).setValue(true);
        Home.watchModerators();
        ReportCenter center = Robolectric.buildActivity(ReportCenter.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView creates no child rows until it is measured and laid out, and under
        // Robolectric that has to be forced or getChildAt returns null.
        center.binding.reportList.measure(0, 0);
        center.binding.reportList.layout(0, 0, 1000, 2000);
        center.binding.reportList.getChildAt(0).findViewById(R.id.wrap_everything).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals("chat1", open.getStringExtra("chatID"));

        ViewMessageReport view = Robolectric.buildActivity(ViewMessageReport.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("send me money", view.binding.messageText.getText().toString());
        view.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting blanks the message text rather than removing the message.
        assertEquals("", read(root.child("Chats").child("chat1").child("msg1").child("message")));
    }

    @Test
    public void aModeratorOpensAReportedStoryAndAReportedComment() {
        Map<String, Object> story = new HashMap<>();
        story.put("storyid", "s1");
        root.child("Story").child("owner1").child("s1").setValue(story);
        // A story is identified by its id followed by its owner. A comment is identified by the
        // post, the comment and the writer, all joined with "_&%&_".
        report("s1_&%&_owner1", 3, R.id.sectionSeven);
        Map<String, Object> comment = new HashMap<>();
        comment.put("text", "rude words");
        root.child("PhotoInteraction").child("p9").child("Comments").child("c9").setValue(comment);
        report("p9_&%&_c9_&%&_writer", 5, R.id.sectionSeven);

        root.child("WacheZentrum").child("Mods").child(uid).setValue(true);
        Home.watchModerators();
        ReportCenter center = Robolectric.buildActivity(ReportCenter.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the story passes its owner under "userid". Opening the comment passes the post
        // id and the comment id separately.
        assertEquals("owner1", open(center, "s1_&%&_owner1").getStringExtra("userid"));
        Intent view = open(center, "p9_&%&_c9_&%&_writer");
        assertEquals("p9", view.getStringExtra("postID"));
        assertEquals("c9", view.getStringExtra("commentID"));
    }

    @Test
    public void aModeratorsDeletionOfAReportedPostIsLoggedAsAPostDeletion() {
        Map<String, Object> post = new HashMap<>();
        post.put("photoID", "p7");
        post.put("userID", "author");
        post.put("caption", "spam spam");
        root.child("Photo").child("p7").setValue(post);
        report("p7", 1, R.id.sectionSeven);

        root.child("WacheZentrum").child("Mods").child(uid).setValue(true);
        Home.watchModerators();
        ReportCenter center = Robolectric.buildActivity(ReportCenter.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The center's intent for the post is started as a full activity so its delete button can
        // be pressed.
        ViewPostActivity view = Robolectric.buildActivity(ViewPostActivity.class, open(center, "p7")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.viewPost_deleteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(read(root.child("Photo").child("p7")));
        Map<?, ?> log = (Map<?, ?>) read(root.child("WacheZentrum").child("ModAktionenListe").child(uid));
        // Only one action is logged in this test, so the first value of the moderator's log is the
        // deletion.
        Map<?, ?> entry = (Map<?, ?>) log.values().iterator().next();
        assertEquals("p7", entry.get("id_VonObjekt"));
        assertEquals("DELETE_POST", entry.get("aktion"));
    }

    /** Taps the report center's row of the item and returns the screen it opens. */
    private static Intent open(ReportCenter center, String itemId) {
        RecyclerView list = center.binding.reportList;
        // As in the chat test, measuring and laying out the list is what creates its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (itemId.equals(((TextView) row.findViewById(R.id.reportIdText)).getText().toString())) {
                row.findViewById(R.id.wrap_everything).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The activity started by the tap is read back as an intent, without being launched.
        return shadowOf(center).getNextStartedActivity();
    }
}
