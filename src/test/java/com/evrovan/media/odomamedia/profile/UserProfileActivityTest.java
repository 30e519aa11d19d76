/*
 * Checks the profile screens under Robolectric. UserProfileActivity is opened on another user's id
 * with a seeded profile, posts and pin, on an id with no user, and on a user who blocked the
 * viewer. The last test goes from the own profile page inside Home through EditProfile and back.
 * Setup signs in a fresh account named mira and adds a user olaf under a random id. open builds
 * the screen from the SearchedUserid extra, and cell lays out a grid so its header and post cells
 * can be read, all as GridViewHolder.
 */
package com.evrovan.media.odomamedia.profile;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.UUID;

import app.callbacks.ProfileGridAdapter;
import app.models.Photo;

/** Another user's profile with its grid, and the own profile page on Home with its editing. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    private String uid;
    private String other;
    private DatabaseReference root;

    @Before
    public void signIn() {
        String email = "profile" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("mira");
        other = "user" + UUID.randomUUID().toString().substring(0, 8);
        root.child("Users").child(other).child("username").setValue("olaf");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds the screen for userId and drains the looper so the loads started during setup have
     * finished before the caller looks.
     */
    private UserProfileActivity open(String userId) {
        UserProfileActivity screen = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("SearchedUserid", userId)).setup().get();
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The grid is measured and laid out on a 1080 by 1920 area because view holders exist only for
     * laid-out rows. Position 0 is the header and later positions are posts, all cast to
     * GridViewHolder.
     */
    private static ProfileGridAdapter.GridViewHolder cell(RecyclerView grid, int position) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idle();
        return (ProfileGridAdapter.GridViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void anotherUsersProfileShowsTheHeaderThenThePinnedPostThenTheOthers() {
        root.child("Users").child(other).child("followerCount").setValue(12L);
        root.child("Users").child(other).child("bio").setValue("Sailing");
        // Each post id is the label older or newer followed by the owner id, and each is also
        // listed under UserPostList for that owner.
        for (String id : new String[]{"older", "newer"}) {
            root.child("Photo").child(id + other).setValue(new Photo(id + other, "About " + id, "", other, "",
                    1000L, 4, 0, 0, false, -1000L, "", "", "", null, null));
            root.child("UserPostList").child(other).child(id + other).setValue(true);
        }
        // The test expects pinning newer to put that post at position 1 with its pinned indicator
        // shown.
        root.child("UserSettings").child(other).child("PinnedPostList").child("newer" + other).setValue(true);

        UserProfileActivity screen = open(other);
        assertEquals("olaf", screen.binding.usernameText.getText().toString());
        RecyclerView grid = screen.binding.recyclerView;
        // Three items: the header plus the two posts.
        assertEquals(3, grid.getAdapter().getItemCount());
        ProfileGridAdapter.GridViewHolder header = cell(grid, 0);
        assertEquals("12", header.followerCountText.getText().toString());
        assertEquals("Sailing", header.bioText.getText().toString());
        assertEquals(View.VISIBLE, header.followButton.getVisibility());
        assertEquals("About newer", cell(grid, 1).captionView.getText().toString());
        assertEquals(View.VISIBLE, cell(grid, 1).pinnedIndicator.getVisibility());
        assertEquals("About older", cell(grid, 2).captionView.getText().toString());
    }

    @Test
    public void aDeletedUsersProfileCloses() {
        // The id gone plus the random id has no Users node, and the screen is expected to be
        // finishing straight after setup.
        assertTrue(open("gone" + other).isFinishing());
    }

    @Test
    public void aProfileWhoseOwnerBlockedTheViewerShowsOnlyTheHint() {
        // The block is stored under the owner's id with the viewer as child, which is the
        // direction this test covers.
        root.child("BlockedUsers").child(other).child(uid).setValue(true);
        UserProfileActivity screen = open(other);
        assertEquals(View.VISIBLE, screen.binding.blockedHint.getVisibility());
        assertEquals(View.GONE, screen.binding.refreshLayout.getVisibility());
    }

    @Test
    public void theOwnProfilePageOpensTheEditorWhoseSavedBioTheProfileShowsAfterAReload() {
        root.child("Users").child(uid).child("bio").setValue("Hello");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // bottomNavigation is a static on Home, so it is reached through the class right after the
        // activity was set up.
        Home.bottomNavigation.setSelectedItemId(R.id.profile___bottomnav);
        idle();
        // The profile page is found by the fragment tag f followed by Home.PAGE_PROFILE.
        ProfileFragment page = (ProfileFragment) home.getSupportFragmentManager().findFragmentByTag("f" + Home.PAGE_PROFILE);
        assertEquals("mira", page.usernameText.getText().toString());
        ProfileGridAdapter.GridViewHolder header = cell(page.recyclerView, 0);
        assertEquals(View.VISIBLE, header.profileButtonsWrapper.getVisibility());
        header.editProfileButton.performClick();

        // The edit tap started the editor through Home, so its intent is taken from Home's shadow
        // and used to build EditProfile.
        Intent next = shadowOf(home).getNextStartedActivity();
        EditProfile editor = Robolectric.buildActivity(EditProfile.class, next).setup().get();
        idle();
        assertEquals("Hello", editor.binding.bioInput.getText().toString());
        // The trailing space is entered on purpose: the stored bio is expected without it, as
        // Hello world.
        editor.binding.bioInput.setText("Hello world ");
        editor.binding.saveButton.performClick();
        idle();
        assertEquals("Hello world", read(root.child("Users").child(uid).child("bio")));

        // The page only shows the new bio after loadProfile is called again and the looper
        // drained, so the header is read from a fresh layout.
        page.loadProfile();
        idle();
        assertEquals("Hello world", cell(page.recyclerView, 0).bioText.getText().toString());
    }
}
