/*
 * Signs up a new user for each test and seeds the database nodes Home watches for that user, then
 * starts Home through an ActivityController and idles. Each test then checks the outcome: the
 * banned dialog from BannedUsers or BlockedIPs, the chats badge from Chats_AnzahlNeue, the
 * username and role flags from Users and WacheZentrum, the likes badge and activity popup from the
 * UserEigenschaftenspeicher counters, and reputation added through Home.addReputation. The
 * controller is kept so signOut can take Home through pause, stop and destroy. The static role
 * flags are reread after sign-out because static fields outlive the activity.
 */
package com.evrovan.media.odomamedia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.home.listeners.NetworkBanCheck;
import com.evrovan.nnkphbs.patriots.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.UUID;

/**
 * Home as the program starts it for a signed-in user: what it watches for that user shows up.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignedInTest {
    private String uid;
    private DatabaseReference root;
    /**
     * Set by start(). It stays null in a test that never starts Home, which signOut checks before
     * tearing down.
     */
    private ActivityController<Home> controller;

    @Before
    public void signIn() {
        String email = "home" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
    }

    @After
    public void signOut() {
        if (controller != null) {
            // Takes Home to destroyed before the user is signed out, so its lifecycle callbacks
            // run while the user still exists.
            controller.pause().stop().destroy();
        }
        FirebaseAuth.getInstance().signOut();
        // Signed out, the role flags fall back to none for the next test.
        Home.watchModerators();
    }

    private Home start() {
        // setup() runs create, start, postCreate, resume and visible. The idle after it lets
        // database listeners deliver their first values.
        controller = Robolectric.buildActivity(Home.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void aBanNodeForTheUserShowsTheBannedDialog() {
        // Written before start so Home finds the ban node on its first read.
        root.child("BannedUsers").child(uid).setValue(true);
        start();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(R.id.title);
        // The title is compared as literal text rather than through a string resource.
        assertEquals("You have been banned.", title.getText().toString());
    }

    @Test
    public void noBanNodeShowsNoDialog() {
        // Clears any recorded dialog, so a null latest dialog can only mean Home opened none.
        ShadowAlertDialog.reset();
        // A user with a profile: no dialog asks to create one.
        root.child("Users").child(uid).child("username").setValue("anna");
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theChatsItemCountsChatsWithNewMessages() {
        // Two entries under Chats_AnzahlNeue/uid give a badge of two.
        root.child("Chats_AnzahlNeue").child(uid).child("chatA").setValue(true);
        root.child("Chats_AnzahlNeue").child(uid).child("chatB").setValue(true);
        start();

        BadgeDrawable badge = Home.navView.getBadge(R.id.chats___bottomnav);
        assertNotNull(badge);
        assertEquals(2, badge.getNumber());

        // Reading one chat removes its entry: the badge follows.
        root.child("Chats_AnzahlNeue").child(uid).child("chatA").removeValue();
        // The idle delivers the removal to Home's listener before the badge is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Home.navView.getBadge(R.id.chats___bottomnav).getNumber());

        root.child("Chats_AnzahlNeue").child(uid).child("chatB").removeValue();
        shadowOf(Looper.getMainLooper()).idle();
        // With no entries left the badge is removed entirely, not set to zero.
        assertNull(Home.navView.getBadge(R.id.chats___bottomnav));
    }

    @Test
    public void theUsersNameAndRolesAreRead() {
        root.child("Users").child(uid).child("username").setValue("anna");
        // Being listed under WacheZentrum/Mods sets both isModerator and isAnyModerator, while
        // isAdmin stays false.
        root.child("WacheZentrum").child("Mods").child(uid).setValue(true);
        start();

        // usernameLoaded and getUsername are static on Home, so they are read without the activity
        // instance.
        assertTrue(Home.usernameLoaded);
        assertEquals("anna", Home.getUsername());
        assertTrue(Home.isModerator);
        assertTrue(Home.isAnyModerator);
        assertFalse(Home.isAdmin);
    }

    @Test
    public void theLikesBadgeShowsTheUnseenCountAndThePopupWhatIsNew() {
        // Worked example: NotifiesCount 5 minus LastNotifiesSeenCount 2 gives the likes badge of 3
        // checked below.
        DatabaseReference counters = root.child("UserEigenschaftenspeicher").child(uid);
        counters.child("NotifiesCount").setValue(5L);
        counters.child("LastNotifiesSeenCount").setValue(2L);
        counters.child("NewLikesCount").setValue(2L);
        counters.child("NewCommentsCount").setValue(1L);
        // NewAbbosCount of 0 hides the abos row. No other counter is written, and othersRow is
        // hidden as well.
        counters.child("NewAbbosCount").setValue(0L);
        Home home = start();

        assertEquals(3, Home.navView.getBadge(R.id.likes___bottomnav).getNumber());
        assertEquals(View.VISIBLE, home.binding.activityPopup.container.getVisibility());
        assertEquals(View.VISIBLE, home.binding.activityPopup.likesRow.getVisibility());
        // Each popup row shows its count as a plain number string, 2 likes and 1 comment.
        assertEquals("2", home.binding.activityPopup.likesText.getText().toString());
        assertEquals("1", home.binding.activityPopup.commentsText.getText().toString());
        assertEquals(View.GONE, home.binding.activityPopup.abosRow.getVisibility());
        assertEquals(View.GONE, home.binding.activityPopup.othersRow.getVisibility());

        // The popup hides itself after a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        assertEquals(View.GONE, home.binding.activityPopup.container.getVisibility());

        // Once all five were seen, a new like counts one.
        counters.child("LastNotifiesSeenCount").setValue(5L);
        // With the seen mark raised to 5, countNotification(uid, 1) leaves the badge at one. The
        // badge therefore counts what was added beyond the seen mark.
        Home.countNotification(uid, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the counter write reach Home's listener before the badge is read.
        assertEquals(1, Home.navView.getBadge(R.id.likes___bottomnav).getNumber());
    }

    @Test
    public void aBlockedNetworkShowsTheBannedDialog() {
        // Home is started first, so the ban check below has a running activity to show its dialog
        // on.
        Home home = start();
        // Home hands the device's address to the ban check; a documentation-range address stands in for it here,
        // so the test does not depend on the machine's network. It is only a database key.
        new NetworkBanCheck(home).einfachesCallback("192.0.2.10");
        // The idle lets the check attach to its node. The reset then drops any dialog shown so
        // far, so only a dialog raised by the write below is found.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();

        root.child("BlockedIPs").child("192_0_2_10").setValue(true);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        TextView title = dialog.findViewById(R.id.title);
        // This title differs from the one for a banned account, which tells the two checks apart.
        assertEquals("Your device or network has been banned.", title.getText().toString());
    }

    @Test
    public void reputationIsAddedToTheSignedInUser() {
        // Starting reputation is 10. Adding 15 must leave 25.
        root.child("Users").child(uid).child("reputation").setValue(10L);
        start();

        // addReputation is static, and the result is expected under the signed-in user's Users
        // node.
        Home.addReputation(15, true);
        shadowOf(Looper.getMainLooper()).idle();

        Object[] reputation = new Object[1];
        root.child("Users").child(uid).child("reputation").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                reputation[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // 25L because the database returns whole numbers as Long.
        assertEquals(25L, reputation[0]);
    }
}
