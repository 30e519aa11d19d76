/*
 * Opens the comments screen the same way a post's comment button does, with the post in a static
 * field and its ids and caption in the extras. Three refusals are checked: a commenter blocked by
 * the post's author, a second account whose email was never confirmed, and a second comment sent
 * within a second. The post is written to the database with a random id before each test. In this
 * setup a comment counts as stored only once it appears under PhotoInteraction for that post.
 */
package com.evrovan.media.odomamedia.profile;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

import java.util.Map;
import java.util.UUID;

import app.models.Photo;

/** Who may not comment, and when: blocked by the author, an unconfirmed email, a second comment within a second. */
@RunWith(RobolectricTestRunner.class)
public class CommentRestrictionsTest {
    private String uid;
    private DatabaseReference root;
    private String postId;
    private Photo post;

    @Before
    public void signIn() {
        String email = "comments" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        postId = "post" + UUID.randomUUID().toString().substring(0, 8);
        // The post belongs to the user id "author", the same id the screen gets as postUserID and
        // the one the blocking test writes under.
        post = new Photo(postId, "Sunset", "", "author", "", 1000L, 0, 0, 0, false, -1000L, "", "", "", null, null);
        root.child("Photo").child(postId).setValue(post);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    // As PostBinder.openComments: the post goes in a static, the ids and caption in the extras.
    private ViewCommentsActivity open() {
        ViewCommentsActivity.commentsState = post;
        Intent intent = new Intent().putExtra("postID", postId).putExtra("postUserID", "author")
                .putExtra("postCaption", post.getCaption());
        ViewCommentsActivity screen = Robolectric.buildActivity(ViewCommentsActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserBlockedByTheAuthorCannotComment() {
        // A block is stored under the blocker's id, so this entry means the author has blocked the
        // signed-in user.
        root.child("BlockedUsers").child("author").child(uid).setValue(true);
        ViewCommentsActivity screen = open();
        assertFalse(screen.binding.editText.isEnabled());
        assertEquals(View.VISIBLE, screen.binding.blockedHintWrapper.getVisibility());
        // The send button is made invisible rather than gone, so it still takes up its space.
        assertEquals(View.INVISIBLE, screen.binding.sendButton.getVisibility());
    }

    @Test
    public void anUnconfirmedEmailAndASecondCommentWithinASecondStoreNothing() {
        String email = "fresh" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        // Creating a second account signs that user in without a verification call, so the screen
        // sees an unconfirmed email.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        ViewCommentsActivity screen = open();
        screen.binding.editText.setText("Hello");
        screen.binding.sendButton.performClick();
        idle();
        assertNull(read(root.child("PhotoInteraction").child(postId)));
        // The refusal shows an alert dialog instead of writing anything.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once confirmed, the first comment goes through and the next one within a second does not.
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        // This first click sends "Hello", which is still in the field from the refused attempt.
        screen.binding.sendButton.performClick();
        screen.binding.editText.setText("Hello again");
        screen.binding.sendButton.performClick();
        idle();
        assertEquals(1, ((Map<?, ?>) read(root.child("PhotoInteraction").child(postId).child("Comments"))).size());
        // The refused second comment stays in the input instead of being cleared.
        assertEquals("Hello again", screen.binding.editText.getText().toString());
    }
}
