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

import com.evrovan.media.odomamedia.profile.followerfollowing.FollowersFollowing;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;

import app.callbacks.ProfileGridAdapter;
import app.follow.FollowRequestAdapter;
import app.follow2.FollowFragment;

/** Following from a profile: the request, its answer, the list it fills, taking it back and declining it. */
@RunWith(RobolectricTestRunner.class)
public class FollowRequestsTest {
    private DatabaseReference root;
    private String ownerEmail;
    private String owner;
    private String fan;

    @Before
    public void twoAccounts() {
        root = FirebaseDatabase.getInstance().getReference();
        ownerEmail = "owner" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        owner = signUp(ownerEmail, "oskar");
        fan = signUp("fan" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "fiona");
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
    public void anAcceptedRequestMakesTheRequesterAFollowerListedOnTheProfile() {
        ProfileGridAdapter.GridViewHolder header = (ProfileGridAdapter.GridViewHolder) row(profile(owner).binding.recyclerView, 0);
        header.followButton.performClick();
        idle();
        assertEquals(true, read(root.child("FollowRequests").child(owner).child(fan)));
        assertEquals(View.VISIBLE, header.requestedButton.getVisibility());
        assertTrue(read(root.child("Notifications").child(owner)) != null);

        FirebaseAuth.getInstance().signInWithEmailAndPassword(ownerEmail, "secret123");
        FollowRequests requests = Robolectric.buildActivity(FollowRequests.class).setup().get();
        idle();
        FollowRequestAdapter.FollowRequestHolder request = (FollowRequestAdapter.FollowRequestHolder) row(requests.recyclerView, 0);
        assertEquals("fiona", request.usernameView.getText().toString());
        request.acceptButton.performClick();
        idle();
        assertEquals(true, read(root.child("Following").child(fan).child(owner)));
        assertEquals(true, read(root.child("Followers").child(owner).child(fan)));
        assertNull(read(root.child("FollowRequests").child(owner)));

        UserProfileActivity own = profile(owner);
        ((ProfileGridAdapter.GridViewHolder) row(own.binding.recyclerView, 0)).followerWrapper.performClick();
        FollowersFollowing lists = Robolectric.buildActivity(FollowersFollowing.class,
                shadowOf(own).getNextStartedActivity()).setup().get();
        idle();
        FollowFragment followers = (FollowFragment) lists.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(Collections.singletonList(fan), followers.users);
    }

    @Test
    public void aPendingRequestShowsAgainOnTheProfileAndCanBeTakenBack() {
        root.child("FollowRequests").child(owner).child(fan).setValue(true);
        UserProfileActivity screen = profile(owner);
        ProfileGridAdapter.GridViewHolder header = (ProfileGridAdapter.GridViewHolder) row(screen.binding.recyclerView, 0);
        assertEquals(View.VISIBLE, header.requestedButton.getVisibility());
        assertEquals(View.GONE, header.followButton.getVisibility());

        header.requestedButton.performClick();
        idle();
        assertNull(read(root.child("FollowRequests").child(owner)));
        assertEquals(View.VISIBLE, header.followButton.getVisibility());
    }

    @Test
    public void aDeclinedRequestIsGoneFromTheStoreAndTheList() {
        root.child("FollowRequests").child(fan).child(owner).setValue(true);
        root.child("FollowRequests").child(fan).child("third").setValue(true);
        FollowRequests requests = Robolectric.buildActivity(FollowRequests.class).setup().get();
        idle();
        ((FollowRequestAdapter.FollowRequestHolder) row(requests.recyclerView, 0)).deleteButton.performClick();
        idle();
        assertEquals(Collections.singletonList("third"), requests.requestUserIds);
        assertNull(read(root.child("FollowRequests").child(fan).child(owner)));
        assertEquals(true, read(root.child("FollowRequests").child(fan).child("third")));
        assertNull(read(root.child("Followers").child(fan)));
    }
}
