/*
 * Drives Home's notifications page under Robolectric against the database, checking the counters a
 * comment notification writes, the badge on the bottom navigation and how the page builds its
 * list. Each test starts from a fresh owner account made in setUp. It writes notes either through
 * the app's own sender or straight under Notifications/<owner>, then opens Home as the owner and
 * switches pages with turnTo. The page is reached through the static
 * NotificationsFragment.instance, which signOut clears after each test. The main looper is idled
 * after each step so listeners and posted work have run before the assertions.
 */
package app.activity;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.callbacks.LikeNotificationAdapter;
import app.models.Notification;
import app.models.NotificationCounts;
import app.post.upload.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** Home's third page: what others' likes, comments and follows write, and how the page lists them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    /**
     * Database root, plus the owner's uid and e-mail. The e-mail is kept because setUp signs the
     * owner out and startHomeAsOwner signs the owner back in with it.
     */
    private DatabaseReference root;
    private String owner;
    private String ownerEmail;

    @Before
    public void setUp() {
        root = FirebaseDatabase.getInstance().getReference();
        // The random part makes a new address each run, so the owner starts with no notifications
        // or counters left over.
        ownerEmail = "owner" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(ownerEmail, "secret123");
        owner = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Signed out so that a test can act as another user before Home opens as the owner.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Makes and signs in a new account and returns its uid. It stays signed in, so whatever the
     * test calls next is done as that user.
     */
    private static String signUp() {
        String email = "notes" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // Each test starts as a new process would: no page left from the test before.
        NotificationsFragment.instance = null;
    }

    /**
     * Signs out whoever is current and signs in as the owner before building Home, so Home and its
     * pages read the owner's notifications and counters. setup() takes the activity through
     * create, start and resume.
     */
    private Home startHomeAsOwner() {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(ownerEmail, "secret123");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Selects a bottom navigation item, then idles the main looper so the page swap and the reads
     * it starts finish before the caller looks at NotificationsFragment.instance.
     */
    private static void turnTo(int item) {
        Home.bottomNavigation.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommentIsListedAndOpeningThePageMarksNotificationsSeen() {
        // The comment comes from this second account, not from the owner.
        signUp();
        AppUtils.sendCommentNotification("nice", owner, "post1", ApplicationProvider.getApplicationContext());
        DatabaseReference counters = root.child("UserEigenschaftenspeicher").child(owner);
        // The sender raises the owner's counter before Home is ever opened.
        assertEquals(1L, read(counters.child("NewCommentsCount")));
        startHomeAsOwner();
        // The badge shows the one notification not yet seen.
        assertEquals(1, Home.navView.getBadge(R.id.likes___bottomnav).getNumber());

        turnTo(R.id.likes___bottomnav);
        NotificationsFragment page = NotificationsFragment.instance;
        // List layout: index 0 is the counts row, index 1 today's header and index 2 the note, as
        // the next test also counts.
        assertTrue(page.notifications.get(0) instanceof NotificationCounts);
        Notification note = (Notification) page.notifications.get(2);
        assertEquals("commented: nice", note.getText());
        assertEquals("post1", note.getPostid());
        // Opening the page resets the new-comment counter and records how many notifications have
        // been seen.
        assertEquals(0L, read(counters.child("NewCommentsCount")));
        // The first visit creates the page and marks what it shows seen.
        assertEquals(1L, read(counters.child("LastNotifiesSeenCount")));
        assertEquals(1L, page.newCount);

        // Another one arrives while Home is open; coming back to the page marks both seen.
        counters.child("NotifiesCount").setValue(2L);
        shadowOf(Looper.getMainLooper()).idle();
        // 2 notified minus 1 seen leaves the 1 the badge shows; staying on the page has not
        // recorded the new one.
        assertEquals(1, Home.navView.getBadge(R.id.likes___bottomnav).getNumber());
        // Leaving for the profile page and coming back is what records the second notification as
        // seen.
        turnTo(R.id.profile___bottomnav);
        turnTo(R.id.likes___bottomnav);
        assertEquals(2L, read(counters.child("LastNotifiesSeenCount")));
        // With nothing unseen the badge is removed altogether, not set to 0.
        assertNull(Home.navView.getBadge(R.id.likes___bottomnav));
    }

    /**
     * Notes a and b are one user's likes on different posts. Note c has a null date and must not
     * be listed.
     */
    @Test
    public void repeatedNotesOfOneUserCollapseIntoOneRowAndUndatedOnesAreLeftOut() {
        DatabaseReference notes = root.child("Notifications").child(owner);
        long now = System.currentTimeMillis();
        notes.child("a").setValue(new Notification("fan", "liked your post", "p1", true, now - 2, -(now - 2)));
        notes.child("b").setValue(new Notification("fan", "liked your post", "p2", true, now - 1, -(now - 1)));
        // Null date: this note is dropped, so the user "other" gets no row.
        notes.child("c").setValue(new Notification("other", "liked your post", "p1", true, null, -now));
        startHomeAsOwner();
        turnTo(R.id.likes___bottomnav);

        // The counts row, today's header and one row standing for both likes.
        NotificationsFragment page = NotificationsFragment.instance;
        assertEquals(3, page.notifications.size());
        Notification row = (Notification) page.notifications.get(2);
        assertEquals("fan", row.getUserid());
        // One row stands for both of the fan's likes and carries the count of notes folded into
        // it.
        assertEquals(2, row.getNotificationsCollapsedIntoThisOne_Count());
    }

    /**
     * When a recycled holder is bound again before the first user lookup answers, the row must end
     * up showing the second notification's user and text.
     */
    @Test
    public void aRecycledRowShowsTheNameAndReplyOfItsOwnNotification() {
        // Only the fan has a username; "gone" has no entry under Users.
        root.child("Users").child("fan").child("username").setValue("Fanny");
        DatabaseReference notes = root.child("Notifications").child(owner);
        long now = System.currentTimeMillis();
        notes.child("a").setValue(new Notification("fan", "replied_comment: I commented too", "p1", false, now - 2, -(now - 2)));
        // A user who has since been deleted: no name to cache, so each bind looks it up again.
        notes.child("b").setValue(new Notification("gone", "liked your post", "p2", false, now - 1, -(now - 1)));
        startHomeAsOwner();
        turnTo(R.id.likes___bottomnav);
        NotificationsFragment page = NotificationsFragment.instance;
        // Measuring and laying out the list at 1080 by 1920 makes it create holders for its rows,
        // so findViewHolderForAdapterPosition can return one below.
        page.binding.itemList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.binding.itemList.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The two notes are a millisecond apart, so the test reads which of positions 2 and 3
        // holds the fan rather than assuming it. fan is 2 or 3.
        int fan = ((Notification) page.notifications.get(2)).getUserid().equals("fan") ? 2 : 3;

        // A fast scroll binds a row to the deleted user, then to the fan, before the lookup answers.
        LikeNotificationAdapter.ItemViewHolder row =
                (LikeNotificationAdapter.ItemViewHolder) page.binding.itemList.findViewHolderForAdapterPosition(2);
        // 5 - fan is the other note's position: fan 2 gives 3, fan 3 gives 2. The holder is bound
        // to the deleted user's note first.
        page.adapter.onBindViewHolder(row, 5 - fan);
        page.adapter.onBindViewHolder(row, fan);
        // Idling lets both lookups answer. The row must keep the second bind's user.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fanny", row.usernameText.getText().toString());
        // The stored "replied_comment: " prefix is shown as "replied to your comment: " followed
        // by the reply.
        assertEquals("replied to your comment: I commented too", row.commentText.getText().toString());
    }
}
