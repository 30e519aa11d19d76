/*
 * Exercises the options menu of a profile screen under Robolectric. menu opens UserProfileActivity
 * once per test, taps its menu button and returns the dialog of the fragment tagged optionmenu.
 * Each test taps rows in that dialog, confirms through the latest alert dialog and then checks the
 * database and MuteStorage. Setup signs in a fresh account named nina and adds a second user paul
 * under a random id; teardown signs out.
 */
package com.evrovan.media.odomamedia.profile;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrovan.media.odomamedia.ui.OptionMenu_Profile;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import app.util.MuteStorage;

/** The profile's options menu: blocking and muting its user, each undone from the same row. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {
    private String uid;
    private String other;
    private DatabaseReference root;
    /**
     * Holds the screen built by the first menu call; JUnit makes a new instance for each test, so
     * it starts null in every test.
     */
    private UserProfileActivity screen;

    @Before
    public void signIn() {
        String email = "menu" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("nina");
        other = "user" + UUID.randomUUID().toString().substring(0, 8);
        root.child("Users").child(other).child("username").setValue("paul");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the first call uses userId to build the screen. Later calls reopen the menu on that
     * same screen whatever id is passed, so a test can only ever show one profile.
     */
    private Dialog menu(String userId) {
        if (screen == null) {
            screen = Robolectric.buildActivity(UserProfileActivity.class,
                    new Intent().putExtra("SearchedUserid", userId)).setup().get();
            idle();
        }
        // Each call taps the menu button again, so the dialog and its labels are read after the
        // previous action has been applied.
        screen.binding.menuButton.performClick();
        idle();
        return ((OptionMenu_Profile) screen.getSupportFragmentManager().findFragmentByTag("optionmenu")).getDialog();
    }

    private static void confirm() {
        ((Button) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2)).performClick();
        idle();
    }

    @Test
    public void blockingFromTheProfileMenuStoresTheBlockEndsTheirFollowAndMutesThem() {
        // A block and unblock while neither follows the other leaves the next block's cleanup to run.
        menu(other).findViewById(R.id.bottomsheet_block_button).performClick();
        confirm();
        // This second tap on the same row unblocks, since after a block the row reads Unblock
        // user, as checked further down.
        menu(other).findViewById(R.id.bottomsheet_block_button).performClick();
        confirm();
        // The follow links are seeded only now, between the unblock and the third block, so the
        // last block has a follow in each direction to remove.
        root.child("Following").child(other).child(uid).setValue(true);
        root.child("Followers").child(uid).child(other).setValue(true);
        menu(other).findViewById(R.id.bottomsheet_block_button).performClick();
        confirm();

        assertEquals(true, read(root.child("BlockedUsers").child(uid).child(other)));
        assertNull(read(root.child("Following").child(other)));
        assertNull(read(root.child("Followers").child(uid)));
        // Blocking also puts the user into the feed mute list kept by MuteStorage under
        // Feed_MutedUIDs.
        assertTrue(MuteStorage.load(screen, "Feed_MutedUIDs").contains(other));

        Dialog again = menu(other);
        assertEquals("Unblock user", ((TextView) again.findViewById(R.id.bottomsheet_block_button_text)).getText().toString());
        again.findViewById(R.id.bottomsheet_block_button).performClick();
        confirm();
        assertNull(read(root.child("BlockedUsers").child(uid)));
    }

    @Test
    public void muteRowMutesAndThenUnmutesWithoutBlocking() {
        menu(other).findViewById(R.id.bottomsheet_mute_button).performClick();
        // Muting needs no confirmation, so only the looper is drained; unmuting below goes through
        // confirm.
        idle();
        assertTrue(MuteStorage.load(screen, "Feed_MutedUIDs").contains(other));
        // No BlockedUsers node for the viewer shows muting stored no block.
        assertNull(read(root.child("BlockedUsers").child(uid)));

        Dialog again = menu(other);
        assertEquals("Unmute", ((TextView) again.findViewById(R.id.bottomsheet_mute_button_text)).getText().toString());
        again.findViewById(R.id.bottomsheet_mute_button).performClick();
        confirm();
        assertFalse(MuteStorage.load(screen, "Feed_MutedUIDs").contains(other));
    }

    @Test
    public void onTheOwnProfileTheMenuOffersOnlySharingAndTheLink() {
        // The first menu call here builds the screen on the viewer's own id.
        Dialog own = menu(uid);
        assertEquals(View.GONE, own.findViewById(R.id.bottomsheet_block_button).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.bottomsheet_mute_button).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.bottomsheet_report_button).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.bottomsheet_share_button).getVisibility());
    }
}
