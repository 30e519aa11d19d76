/*
 * Follows a private profile through the real screens in Robolectric, switching between two
 * accounts by signing in. The owner's profile is marked private, and the fan signs up last, so
 * each test begins signed in as the fan. Requests live under FollowRequests keyed by owner then
 * fan. Accepting one moves it into the Following and Followers nodes, and taking one back deletes
 * it. Rows are read by forcing a layout and asking the list for the view holder at a position.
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

import androidx.recyclerview.widget.RecyclerView;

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

import app.callbacks.ProfileGridAdapter;
import app.follow.FollowRequestAdapter;
import app.models.Photo;

/** Following a private profile: the request, its answer, the grid it opens, and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class FollowRequestsTest {
    private DatabaseReference root;
    private String ownerEmail;
    private String owner;
    private String fan;
    private String fanEmail;

    @Before
    public void twoAccounts() {
        root = FirebaseDatabase.getInstance().getReference();
        ownerEmail = "owner" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        // Each sign-up leaves its account signed in, so the order matters: the fan, created
        // second, is the current user when a test starts.
        owner = signUp(ownerEmail, "oskar");
        root.child("UserEigenschaftenspeicher").child(owner).child("PrivateProfile").setValue(true);
        fanEmail = "fan" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        fan = signUp(fanEmail, "fiona");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private String signUp(String email, String username) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root.child("Users").child(uid).child("username").setValue(username);
        return uid;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring with spec 0, unspecified with no size, and then laying out at 1080 by 1920
        // binds the rows. Without that, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private UserProfileActivity profile(String userId) {
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("SearchedUserid", userId)).setup().get();
        idle();
        return screen;
    }

    @Test
    public void aPrivateProfileOpensToTheRequesterOnceTheRequestIsAccepted() {
        // A post of the owner's, listed in the owner's post list, so the grid has one post to hide
        // or show.
        root.child("Photo").child("p" + owner).setValue(new Photo("p" + owner, "Hidden", "", owner, "", 1000L,
                0, 0, 0, false, -1000L, "", "", "", null, null));
        root.child("UserPostList").child(owner).child("p" + owner).setValue(true);
        RecyclerView grid = profile(owner).binding.recyclerView;
        ProfileGridAdapter.GridViewHolder header = (ProfileGridAdapter.GridViewHolder) row(grid, 0);
        // Before any request the grid holds two items: the header and one item of view type 4 at
        // position 1. The caption read at the end comes from that same position.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(4, grid.getAdapter().getItemViewType(1));
        header.followButton.performClick();
        idle();
        assertEquals(true, read(root.child("FollowRequests").child(owner).child(fan)));
        // A private profile turns the follow click into a request only: the fan follows nobody
        // yet.
        assertNull(read(root.child("Following").child(fan)));
        assertEquals(View.VISIBLE, header.requestedButton.getVisibility());
        assertTrue(read(root.child("Notifications").child(owner)) != null);

        // Signing in as the owner makes the requests screen list the requests sent to the owner.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(ownerEmail, "secret123");
        FollowRequests requests = Robolectric.buildActivity(FollowRequests.class).setup().get();
        idle();
        FollowRequestAdapter.FollowRequestHolder request = (FollowRequestAdapter.FollowRequestHolder) row(requests.recyclerView, 0);
        assertEquals("fiona", request.usernameView.getText().toString());
        request.acceptButton.performClick();
        idle();
        assertEquals(true, read(root.child("Following").child(fan).child(owner)));
        assertEquals(true, read(root.child("Followers").child(owner).child(fan)));
        // Accepting removes the owner's whole request node, since the fan's request was its only
        // entry.
        assertNull(read(root.child("FollowRequests").child(owner)));

        FirebaseAuth.getInstance().signInWithEmailAndPassword(fanEmail, "secret123");
        UserProfileActivity opened = profile(owner);
        header = (ProfileGridAdapter.GridViewHolder) row(opened.binding.recyclerView, 0);
        assertEquals(View.VISIBLE, header.followingButton.getVisibility());
        // Once following, position 1 of the same grid is a post holder showing the hidden post's
        // caption.
        assertEquals("Hidden", ((ProfileGridAdapter.GridViewHolder) row(opened.binding.recyclerView, 1)).captionView.getText().toString());
    }

    @Test
    public void aPendingRequestShowsAgainOnTheProfileAndCanBeTakenBack() {
        // A request written before the profile opens must show as already requested.
        root.child("FollowRequests").child(owner).child(fan).setValue(true);
        UserProfileActivity screen = profile(owner);
        ProfileGridAdapter.GridViewHolder header = (ProfileGridAdapter.GridViewHolder) row(screen.binding.recyclerView, 0);
        assertEquals(View.VISIBLE, header.requestedButton.getVisibility());
        assertEquals(View.GONE, header.followButton.getVisibility());

        header.requestedButton.performClick();
        idle();
        // Taking the request back deletes it, and the follow button returns.
        assertNull(read(root.child("FollowRequests").child(owner)));
        assertEquals(View.VISIBLE, header.followButton.getVisibility());

        // Asking again within a second is refused: the too-fast dialog instead of a request.
        header.followButton.performClick();
        idle();
        assertNull(read(root.child("FollowRequests").child(owner)));
        // The refusal shows the too-fast dialog and leaves the request node empty.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
