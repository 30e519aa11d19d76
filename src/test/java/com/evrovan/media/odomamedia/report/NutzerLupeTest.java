/*
 * Drives the moderators' user view against the test database, with the signed-in account given a
 * moderator role before the screen starts. Before each test a new account is created and a target
 * user with a username and join time is seeded. grantRole writes the role flag and has Home
 * re-read the flags, and start opens the screen for the target user. Each test presses an action
 * button, confirms the dialog where there is one, and reads back what was written: a timed chat
 * block, a refused reporting ban, a network ban and its reversal, and deletion of every post.
 */
package com.evrovan.media.odomamedia.report;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.media.odomamedia.home.Home;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

/** The moderators' view of a user, started with the user's id as its opener does. */
@RunWith(RobolectricTestRunner.class)
public class NutzerLupeTest {
    /**
     * This is the uid of the freshly created account, and it is where role flags, daily limits and
     * the action log are keyed.
     */
    private String moderatorId;
    private final String userId = "target-user";
    private DatabaseReference root;
    /**
     * Kept so the teardown can stop and destroy the same activity it started.
     */
    private ActivityController<NutzerLupe> controller;

    @Before
    public void signIn() {
        String email = "mod" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        moderatorId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        // The username and join time are all the screen needs to show the user. The first test
        // relies on the username.
        root.child("Users").child(userId).child("username").setValue("bert");
        root.child("Users").child(userId).child("timestampJoined").setValue(1700000000000L);
    }

    /**
     * The activity is torn down before signing out, and Home re-reads the role flags after signing
     * out, so the next test starts with no activity and no role.
     */
    @After
    public void signOut() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        FirebaseAuth.getInstance().signOut();
        // Signed out, the role flags fall back to none for the next test.
        Home.watchModerators();
    }

    /**
     * Role flags only take effect once Home.watchModerators reads them again, and that read is
     * delivered by idling the looper. Granting must therefore come before start().
     */
    private void grantRole(String role) {
        root.child("WacheZentrum").child(role).child(moderatorId).setValue(true);
        Home.watchModerators();
        idle();
    }

    /**
     * The screen is opened the way its opener opens it, with only the user's id as an extra.
     */
    private NutzerLupe start() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NutzerLupe.class);
        intent.putExtra("userID", userId);
        controller = Robolectric.buildActivity(NutzerLupe.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }


    /**
     * In these dialogs button2 is the confirming button. It throws if no dialog has been shown
     * since the last reset.
     */
    private static void confirmLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        ((Button) dialog.findViewById(R.id.button2)).performClick();
        idle();
    }

    @Test
    public void aModeratorBlocksTheUserFromChattingForTheHoursEntered() {
        grantRole("Mods");
        NutzerLupe lupe = start();
        assertEquals("bert", lupe.binding.usernameText.getText().toString());

        // Confirmed with no hours entered, nothing is written and the screen stays.
        lupe.binding.chatBanButton.performClick();
        confirmLatestDialog();
        assertNull(read(root.child("UserLimits").child("Blocked").child(userId)));

        // The time is taken before the click so it serves as a lower bound for the block's end
        // time.
        long before = System.currentTimeMillis();
        lupe.binding.chatBanHoursInput.setText("2");
        lupe.binding.chatBanButton.performClick();
        confirmLatestDialog();

        Object until = read(root.child("UserLimits").child("Blocked").child(userId).child("Chatting").child("Temp"));
        assertNotNull(until);
        // Two hours are 2 × 3,600,000 = 7,200,000 ms, so the end is expected no earlier than
        // before + 7,200,000 and less than one minute later.
        long expected = before + 2 * 3600000L;
        assertTrue(((Long) until) >= expected && ((Long) until) < expected + 60000L);
        // The screen records that it changed something.
        assertTrue(lupe.changesMade);

        // The action is logged under the moderator with its name.
        Object log = read(root.child("WacheZentrum").child("ModAktionenListe").child(moderatorId));
        assertNotNull(log);
        assertTrue(log.toString().contains("TEMP_BAN_CHAT"));
        assertTrue(log.toString().contains(userId));
    }

    @Test
    public void aLakaiModeratorOverTheDailyLimitIsRefusedTheReportingBan() {
        grantRole("Lakai");
        // Two reporting bans today already (the limit for this action), counted per moderator.
        DatabaseReference limit = root.child("WacheZentrum").child("Lakai").child(moderatorId).child("TaeglicheGrenzen").child("MARK_BANNED");
        limit.child("AktDatum").setValue(System.currentTimeMillis());
        limit.child("AnzahlHeutigeAktionen").setValue(2L);
        NutzerLupe lupe = start();

        // Resetting ensures the dialog fetched below can only come from this click.
        ShadowAlertDialog.reset();
        lupe.binding.banReportingButton.performClick();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        TextView title = dialog.findViewById(R.id.title);
        assertEquals(lupe.getString(R.string.nutzerlupe_not_authorized), title.getText().toString());
        // Being refused writes no reporting ban and does not mark the action as taken.
        assertNull(read(root.child("ReportsAdditional").child("Banned").child(userId)));
        assertFalse(lupe.actionTaken);
    }

    @Test
    public void aNetworkBanBlanksThePublicProfileAndUnbanLiftsEveryLimit() {
        // The user is seeded with a bio and with three different blocks, so the test can check
        // that the ban blanks the bio and that the unban removes all the blocks.
        root.child("Users").child(userId).child("userID").setValue(userId);
        root.child("Users").child(userId).child("bio").setValue("buy followers here");
        root.child("UserLimits").child("Blocked").child(userId).child("Posting").child("Permanently").setValue(true);
        root.child("UserLimits").child("Blocked").child(userId).child("Chatting").child("TempGC").setValue(Long.MAX_VALUE);
        root.child("UserLimits").child("Blocked").child(userId).child("GlobalChat").setValue(true);
        grantRole("Mods");
        NutzerLupe lupe = start();

        lupe.binding.banButton.performClick();
        confirmLatestDialog();
        assertEquals(Boolean.TRUE, read(root.child("BannedUsers").child(userId)));
        // The live bio is set to an empty string, not removed.
        assertEquals("", read(root.child("Users").child(userId).child("bio")));
        // The profile as it was is kept for review.
        assertEquals("buy followers here", read(root.child("WacheZentrum").child("Truhe").child("Users").child(userId).child("bio")));
        // Once the ban is in place the ban button is hidden.
        assertEquals(android.view.View.GONE, lupe.binding.banButton.getVisibility());

        lupe.binding.unbanButton.performClick();
        confirmLatestDialog();
        // Unbanning removes the BannedUsers flag and the user's whole Blocked branch, including
        // the permanent posting block seeded above.
        assertNull(read(root.child("BannedUsers").child(userId)));
        assertNull(read(root.child("UserLimits").child("Blocked").child(userId)));
    }

    @Test
    public void aModeratorDeletesAllOfTheUsersPosts() {
        // Each post is seeded in two places, in the user's post list and in Photo with its owner
        // and id, and the deletion must clear both.
        for (String post : new String[]{"post-a", "post-b"}) {
            root.child("UserPostList").child(userId).child(post).setValue(1L);
            root.child("Photo").child(post).child("userID").setValue(userId);
            root.child("Photo").child(post).child("photoID").setValue(post);
        }
        grantRole("Mods");
        NutzerLupe lupe = start();

        lupe.binding.deletePostsButton.performClick();
        confirmLatestDialog();

        assertNull(read(root.child("Photo").child("post-a")));
        assertNull(read(root.child("Photo").child("post-b")));
        assertNull(read(root.child("UserPostList").child(userId)));
        // The screen records that data changed.
        assertTrue(lupe.dataChanged);
    }
}
