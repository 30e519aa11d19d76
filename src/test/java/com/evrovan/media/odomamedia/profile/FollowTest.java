/*
 * Drives the follow flows through real screens under Robolectric against FirebaseAuth and
 * FirebaseDatabase. Each test seeds database nodes, builds an activity, taps views and then reads
 * the nodes back with read. Setup creates a fresh signed-in account and a second user named rita
 * under a random id, and teardown signs out. The helpers drain the main looper after a tap, lay
 * out a list so its rows exist, and confirm the latest alert dialog.
 */
package com.evrovan.media.odomamedia.profile;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.profile.followerfollowing.FollowersFollowing;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

import app.callbacks.ProfileGridAdapter;
import app.follow.FollowRequestAdapter;
import app.follow2.FollowFragment;

/** Following a public profile and unfollowing it again; the own lists: removing a follower, declining a request. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    private String uid;
    private String other;
    private DatabaseReference root;

    @Before
    public void signIn() {
        String email = "follow" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // The current user is read here without waiting on the task returned above, so setup
        // relies on sign-up having completed by this line.
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        // A random suffix keeps the other user's id, and so its nodes, apart from those of other
        // tests.
        other = "user" + UUID.randomUUID().toString().substring(0, 8);
        root.child("Users").child(other).child("username").setValue("rita");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void idle() {
        // Runs every main-looper task that is due at the current shadow clock time; delayed tasks
        // stay queued until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView only creates view holders for rows placed by a layout pass, so the list is
     * measured and laid out on a 1080 by 1920 area before the lookup. A position outside that
     * area, or one not yet bound, yields null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Taps button2 of the most recently shown alert dialog, which these flows use to confirm. It
     * then drains the looper so the write and UI update the tap triggers are done before the
     * asserts.
     */
    private static void confirm() {
        ((Button) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2)).performClick();
        idle();
    }

    @Test
    public void followingAPublicProfileStoresBothSidesAndUnfollowingRemovesThem() {
        // Seeding 7 makes the header's count checkable: the test expects 8 after following and 7
        // again after unfollowing.
        root.child("Users").child(other).child("followerCount").setValue(7L);
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("SearchedUserid", other)).setup().get();
        idle();
        ProfileGridAdapter.GridViewHolder header = (ProfileGridAdapter.GridViewHolder) row(screen.binding.recyclerView, 0);
        header.followButton.performClick();
        idle();
        assertEquals(true, read(root.child("Following").child(uid).child(other)));
        assertEquals(true, read(root.child("Followers").child(other).child(uid)));
        // No request node for the target shows the follow took the direct path rather than a
        // request.
        assertNull(read(root.child("FollowRequests").child(other)));
        assertEquals(View.VISIBLE, header.followingButton.getVisibility());
        assertEquals("8", header.followerCountText.getText().toString());

        // The subscribe button is only expected after the shadow clock moves one second and the
        // looper drains, so it appears from a delayed task rather than right on the follow.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        assertEquals(View.VISIBLE, header.subscribeButton.getVisibility());
        header.followingButton.performClick();
        confirm();
        // The whole Following/uid node reads null because the removed entry was its only child,
        // and the database keeps no empty nodes.
        assertNull(read(root.child("Following").child(uid)));
        assertNull(read(root.child("Followers").child(other)));
        assertEquals("7", header.followerCountText.getText().toString());
        assertEquals(View.VISIBLE, header.followButton.getVisibility());
    }

    @Test
    public void aFollowerRemovedFromTheOwnListNoLongerFollows() {
        // Both sides of the link are seeded directly, so the list has one follower row and
        // removing it must clear both nodes.
        root.child("Followers").child(uid).child(other).setValue(true);
        root.child("Following").child(other).child(uid).setValue(true);
        FollowersFollowing lists = Robolectric.buildActivity(FollowersFollowing.class, new Intent()
                .putExtra("userID", uid).putExtra("username", "me").putExtra("istFollowers", true)).setup().get();
        idle();
        // The followers page is looked up by the fragment tag f0, the first page.
        FollowFragment followers = (FollowFragment) lists.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView.ViewHolder follower = row(followers.binding.itemsRecycler, 0);
        assertEquals("rita", ((android.widget.TextView) follower.itemView.findViewById(R.id.userName)).getText().toString());
        follower.itemView.findViewById(R.id.actionButton).performClick();
        confirm();
        assertNull(read(root.child("Followers").child(uid)));
        assertNull(read(root.child("Following").child(other)));
        // Besides the store, the fragment's own users list must lose the row.
        assertTrue(followers.users.isEmpty());
    }

    @Test
    public void aDeclinedRequestIsGoneFromTheStoreAndTheList() {
        // Keys starting with user sort before zoe, so under key order the random id lands at row 0
        // and zoe stays as the survivor to check.
        root.child("FollowRequests").child(uid).child(other).setValue(true);
        root.child("FollowRequests").child(uid).child("zoe").setValue(true);
        FollowRequests requests = Robolectric.buildActivity(FollowRequests.class).setup().get();
        idle();
        ((FollowRequestAdapter.FollowRequestHolder) row(requests.recyclerView, 0)).deleteButton.performClick();
        idle();
        // Only the declined id leaves requestUserIds; the other request remains both in the list
        // and in the store.
        assertEquals(Collections.singletonList("zoe"), requests.requestUserIds);
        assertNull(read(root.child("FollowRequests").child(uid).child(other)));
        assertEquals(true, read(root.child("FollowRequests").child(uid).child("zoe")));
    }
}
