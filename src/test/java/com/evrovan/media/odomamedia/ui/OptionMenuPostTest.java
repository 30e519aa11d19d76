/*
 * Checks a post's options menu against a real post written through the app's own post screen. A
 * helper signs up a fresh user, posts a text and reads the new post's id back from the database. A
 * second helper opens that post on the old home post screen and taps its menu button, returning
 * the menu fragment. The tests then delete as owner, look at the menu as another user, or start
 * editing. The shared Firebase sign-in is global, so every test signs out afterwards.
 */
package com.evrovan.media.odomamedia.ui;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.profile.EditPost;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_OldHome;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** A post's options menu on the post screen: deleting and editing, and who is offered them. */
@RunWith(RobolectricTestRunner.class)
public class OptionMenuPostTest {
    /**
     * Database root that both helpers and the tests read post and list entries from.
     */
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();

    @After
    public void signOut() {
        // Sign-in state is shared across tests; signing out keeps one test's user from owning the
        // next test's posts.
        FirebaseAuth.getInstance().signOut();
    }

    /** Signs up a user who writes a post on the post screen; returns the post's id. */
    private String postAsNewUser() {
        // A random 8-character part keeps each sign-up's email unique between tests and runs, so
        // it never collides with an account left over from before.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("menu" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        PostActivity screen = Robolectric.buildActivity(PostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        screen.binding.messageInput.setText("A post that may go away");
        screen.binding.actionButton.performClick();
        // Two seconds of looper time let the post's database writes and callbacks finish before
        // the list is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The new user has written exactly one post, so the first key of their UserPostList entry
        // is that post's id.
        return (String) ((Map<?, ?>) read(root.child("UserPostList").child(uid))).keySet().iterator().next();
    }

    /** Opens the post on its screen and its options menu by the post's menu button. */
    private OptionMenu_Post openMenu(String postId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewPostActivity_OldHome.class);
        intent.putExtra("postID", postId);
        ViewPostActivity_OldHome screen = Robolectric.buildActivity(ViewPostActivity_OldHome.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The post's text showing in the view bound as avatarImage proves the post has loaded
        // before the menu is opened.
        assertEquals("A post that may go away", screen.fragment.binding.postView.avatarImage.getText().toString());
        screen.fragment.binding.postView.photoImage.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Looked up by the "optionmenu" tag the screen shows it under; this is null if the tap
        // showed no menu.
        return (OptionMenu_Post) screen.getSupportFragmentManager().findFragmentByTag("optionmenu");
    }

    @Test
    public void theOwnerDeletesThePostAndItsListEntryAfterConfirming() {
        String postId = postAsNewUser();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        OptionMenu_Post menu = openMenu(postId);
        menu.getDialog().findViewById(R.id.bottomsheet_delete_button).performClick();
        ShadowLooper.idleMainLooper();
        // Delete asks first: the confirmation is the newest dialog, and button2 on it confirms.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertNull(read(root.child("Photo").child(postId)));
        // The author's whole UserPostList entry is gone, because it held only this one post.
        assertNull(read(root.child("UserPostList").child(uid)));
        // After the delete the menu is no longer attached.
        assertTrue(!menu.isAdded());
    }

    @Test
    public void othersAreOfferedNeitherDeleteNorEdit() {
        String postId = postAsNewUser();
        // Signing up a second account makes it the current user, so the viewer is no longer the
        // post's author.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("other" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        OptionMenu_Post menu = openMenu(postId);
        assertEquals(View.GONE, menu.getDialog().findViewById(R.id.bottomsheet_delete_button).getVisibility());
        assertEquals(View.GONE, menu.getDialog().findViewById(R.id.bottomsheet_edit_button).getVisibility());
        // Only report stays on offer for someone else's post.
        assertEquals(View.VISIBLE, menu.getDialog().findViewById(R.id.bottomsheet_report_button).getVisibility());
    }

    @Test
    public void editOpensTheEditScreenForThisPost() {
        String postId = postAsNewUser();
        OptionMenu_Post menu = openMenu(postId);
        // The activity is taken before the click so the started intent can still be read from it
        // afterwards.
        android.app.Activity screen = menu.requireActivity();
        menu.getDialog().findViewById(R.id.bottomsheet_edit_button).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditPost.class.getName(), next.getComponent().getClassName());
        // The post id reaches the edit screen through the static EditPost.postID field, not as an
        // intent extra.
        assertEquals(postId, EditPost.postID);
    }
}
