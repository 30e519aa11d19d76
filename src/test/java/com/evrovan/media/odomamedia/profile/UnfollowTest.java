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

import java.util.UUID;

import app.callbacks.ProfileGridAdapter;
import app.follow2.FollowFragment;

/** Ending a follow: unfollowing from the profile, and removing a follower from the own followers list. */
@RunWith(RobolectricTestRunner.class)
public class UnfollowTest {
    private String uid;
    private String other;
    private DatabaseReference root;

    @Before
    public void signIn() {
        String email = "unfollow" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        other = "user" + UUID.randomUUID().toString().substring(0, 8);
        root.child("Users").child(other).child("username").setValue("rita");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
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

    private static void confirm() {
        ((Button) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button2)).performClick();
        idle();
    }

    @Test
    public void unfollowingFromTheProfileRemovesBothSidesAndLowersTheShownCount() {
        root.child("Users").child(other).child("followerCount").setValue(7L);
        root.child("Following").child(uid).child(other).setValue(true);
        root.child("Followers").child(other).child(uid).setValue(true);
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("SearchedUserid", other)).setup().get();
        idle();
        ProfileGridAdapter.GridViewHolder header = (ProfileGridAdapter.GridViewHolder) row(screen.binding.recyclerView, 0);
        assertEquals(View.VISIBLE, header.followingButton.getVisibility());

        header.followingButton.performClick();
        confirm();
        assertNull(read(root.child("Following").child(uid)));
        assertNull(read(root.child("Followers").child(other)));
        assertEquals("6", header.followerCountText.getText().toString());
        assertEquals(View.VISIBLE, header.followButton.getVisibility());

        // Following again within a second is refused: the too-fast dialog instead of a request.
        header.followButton.performClick();
        idle();
        assertNull(read(root.child("FollowRequests").child(other)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aFollowerRemovedFromTheOwnListNoLongerFollows() {
        root.child("Followers").child(uid).child(other).setValue(true);
        root.child("Following").child(other).child(uid).setValue(true);
        FollowersFollowing lists = Robolectric.buildActivity(FollowersFollowing.class, new Intent()
                .putExtra("userID", uid).putExtra("username", "me").putExtra("istFollowers", true)).setup().get();
        idle();
        FollowFragment followers = (FollowFragment) lists.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView.ViewHolder follower = row(followers.binding.itemsRecycler, 0);
        assertEquals("rita", ((android.widget.TextView) follower.itemView.findViewById(R.id.userName)).getText().toString());
        follower.itemView.findViewById(R.id.actionButton).performClick();
        confirm();
        assertNull(read(root.child("Followers").child(uid)));
        assertNull(read(root.child("Following").child(other)));
        assertTrue(followers.users.isEmpty());
    }
}
