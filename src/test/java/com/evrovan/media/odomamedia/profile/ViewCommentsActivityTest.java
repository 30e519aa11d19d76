/*
 * Tests the comments screen under Robolectric the way a feed row opens it. open puts the current
 * post object into ViewCommentsActivity.commentsState and the ids and caption into the intent,
 * then builds the screen and drains the looper. Tests write comments and replies, read
 * PhotoInteraction, Photo and Notifications back, and reopen the screen to see what it lists.
 * Setup signs in a fresh account named carla, adds the post author anton and stores an old post.
 * open always uses the current postId and post fields, so a test retargets it by reassigning them.
 */
package com.evrovan.media.odomamedia.profile;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;

import app.callbacks.CommentAdapter;
import app.follow.CommentsFragment;
import app.models.Comment;
import app.models.Photo;

/** A post's comments as a feed row opens them: writing, reading back, replies, and ranked recent posts. */
@RunWith(RobolectricTestRunner.class)
public class ViewCommentsActivityTest {
    private String uid;
    private DatabaseReference root;
    private String postId;
    /**
     * The same object is passed to every open call, so counts the screen updates on it carry over
     * to the next open within a test.
     */
    private Photo post;

    @Before
    public void signIn() {
        String email = "comments" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("carla");
        root.child("Users").child("author").child("username").setValue("anton");
        postId = "post" + UUID.randomUUID().toString().substring(0, 8);
        // Posted before the ranking cutoff, so its comments live in the Realtime Database only.
        post = new Photo(postId, "Sunset", "", "author", "", 1000L, 0, 0, 0, false, -1000L, "", "", "", null, null);
        root.child("Photo").child(postId).setValue(post);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    // As PostBinder.openComments: the post goes in a static, the ids and caption in the extras.
    private ViewCommentsActivity open() {
        // Assigned before buildActivity and setup, which run the lifecycle callbacks, so the
        // static is in place when the screen starts.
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

    /**
     * Lays the list out on a 1080 by 1920 area so rows get view holders; in these lists row 0
     * holds the post's caption and the comments follow from row 1.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aWrittenCommentIsStoredCountedAndShownWhenTheCommentsOpenAgain() {
        ViewCommentsActivity screen = open();
        screen.binding.editText.setText("Beautiful colours");
        screen.binding.sendButton.performClick();
        idle();

        // The single stored comment is taken from the map's values, so the test does not depend on
        // its key.
        Map<?, ?> comments = (Map<?, ?>) read(root.child("PhotoInteraction").child(postId).child("Comments"));
        assertEquals(1, comments.size());
        Map<?, ?> stored = (Map<?, ?>) comments.values().iterator().next();
        assertEquals("Beautiful colours", stored.get("text"));
        assertEquals(uid, stored.get("userID"));
        assertEquals(1L, read(root.child("Photo").child(postId).child("commentCount")));
        // Only the presence of a notification under the author is checked, not its fields.
        assertNotNull(read(root.child("Notifications").child("author")));

        // A second open is a new screen, so the comment must come back from the store rather than
        // from the first screen's list.
        RecyclerView list = open().binding.recyclerView;
        assertEquals("Sunset", ((CommentAdapter.CommentViewHolder) row(list, 0)).commentText.getText().toString());
        CommentAdapter.CommentViewHolder comment = (CommentAdapter.CommentViewHolder) row(list, 1);
        assertEquals("Beautiful colours", comment.commentText.getText().toString());
        assertEquals("carla", comment.usernameView.getText().toString());
    }

    @Test
    public void aReplyIsStoredUnderItsCommentAndTheRepliesAreHeadedByThatComment() {
        // The seeded comment c1 is by author, whose username anton is what the reply box is
        // expected to be prefilled with.
        root.child("PhotoInteraction").child(postId).child("Comments").child("c1")
                .setValue(new Comment("c1", "First!", "author", 500L, 0, false, 0, 0));
        ViewCommentsActivity screen = open();
        ((CommentAdapter.CommentViewHolder) row(screen.binding.recyclerView, 1)).replyButton.performClick();
        // The replies fragment is only looked up after the shadow clock moves one second and the
        // looper drains, so it is shown from a delayed task.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();

        CommentsFragment replies = (CommentsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CommentsFragment.class.getName());
        // The prefill is the parent author's handle plus a space, so appending thanks gives the
        // @anton thanks that is stored.
        assertEquals("@anton ", replies.binding.editText.getText().toString());
        // The replies list is headed by the parent comment at row 0.
        assertEquals("First!", ((CommentAdapter.CommentViewHolder) row(replies.binding.recyclerView, 0)).commentText.getText().toString());
        replies.binding.editText.append("thanks");
        replies.binding.sendButton.performClick();
        idle();

        Map<?, ?> stored = (Map<?, ?>) read(root.child("PhotoInteraction").child(postId).child("CommentReplies").child("c1"));
        assertEquals("@anton thanks", ((Map<?, ?>) stored.values().iterator().next()).get("text"));
        // The parent's replyCount goes from absent to 1.
        assertEquals(1L, read(root.child("PhotoInteraction").child(postId).child("Comments").child("c1").child("replyCount")));
    }

    @Test
    public void onARecentPostTheCommentIsRankedAndReadBackThroughTheTriggerDocuments() {
        // Only the field changes: the stored Photo node still holds the old post from setup, and
        // this recent one reaches the screen through commentsState.
        post = new Photo(postId, "Sunrise", "", "author", "", System.currentTimeMillis(), 0, 0, 0, false, -1L, "", "", "", null, null);
        ViewCommentsActivity screen = open();
        screen.binding.editText.setText("Ranked");
        screen.binding.sendButton.performClick();
        idle();

        RecyclerView list = open().binding.recyclerView;
        // Two items: the caption row and the one comment read back.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ranked", ((CommentAdapter.CommentViewHolder) row(list, 1)).commentText.getText().toString());
    }

    @Test
    public void theCountCountsEachNewCommentAndAReopenFromTheSameRowKeepsIt() throws InterruptedException {
        ViewCommentsActivity screen = open();
        for (String text : new String[] {"One", "Two"}) {
            screen.binding.editText.setText(text);
            screen.binding.sendButton.performClick();
            idle();
            // One comment a second is allowed.
            Thread.sleep(1100);
        }
        assertEquals("2 comments", screen.binding.commentCount.getText().toString());
        // The screen raised the count on the shared post object, and the reopen below shows it
        // because it receives that same object.
        assertEquals(2L, post.getCommentCount());
        assertEquals("2 comments", open().binding.commentCount.getText().toString());
    }

    @Test
    public void anUnsentDraftComesBackOnlyWithItsOwnPost() {
        String firstPostId = postId;
        Photo firstPost = post;
        ViewCommentsActivity.commentsState = post;
        // This first screen gets the post and the two ids but no caption extra.
        ActivityController<ViewCommentsActivity> first = Robolectric.buildActivity(ViewCommentsActivity.class,
                new Intent().putExtra("postID", postId).putExtra("postUserID", "author")).setup();
        first.get().binding.editText.setText("Half a thought");
        // Pausing, stopping and destroying takes the screen through its exit callbacks, after
        // which the unsent text is expected to be kept for this post.
        first.pause().stop().destroy();

        // Pointing postId and post at a second stored post makes the next open a different post,
        // which must start with an empty box.
        postId = "other" + firstPostId;
        post = new Photo(postId, "Lake", "", "author", "", 1000L, 0, 0, 0, false, -1000L, "", "", "", null, null);
        root.child("Photo").child(postId).setValue(post);
        assertEquals("", open().binding.editText.getText().toString());

        // Restoring the fields reopens the first post, where the draft is expected back.
        postId = firstPostId;
        post = firstPost;
        assertEquals("Half a thought", open().binding.editText.getText().toString());
    }
}
