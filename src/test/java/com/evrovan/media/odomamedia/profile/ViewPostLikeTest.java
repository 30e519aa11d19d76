/*
 * Checks liking on ViewPostActivity_Immersive under Robolectric. open stores a post with a like
 * count of 2 by a given author, starts the screen on its id and returns its PhotoViewFragment.
 * tapLike clicks the view the tests use as the like control. Each tap is followed by a one-second
 * idle of the main looper. The tests then read the PhotoInteraction, Photo, LikedPosts,
 * Notifications and UserEigenschaftenspeicher nodes, plus the post view's count and selection.
 * Teardown signs out, and signUp makes the accounts for each test.
 */
package com.evrovan.media.odomamedia.profile;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.follow.PhotoViewFragment;
import app.models.Photo;

/** Liking a post on its own screen: what the like stores, and taking it back. */
@RunWith(RobolectricTestRunner.class)
public class ViewPostLikeTest {
    /**
     * A field initializer, so each test instance takes its own reference to the database root.
     */
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    private String postId;

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Creates a fresh account and returns its uid. The last account created is the signed-in one,
     * so in the tests the liker signs up after the author.
     */
    private String signUp(String name) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(name + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** A post with two likes by author, opened on the immersive post screen as the feed's links open it. */
    private PhotoViewFragment open(String author) {
        postId = "post" + UUID.randomUUID().toString().substring(0, 8);
        // Starting at 2 likes makes each change visible: 3 after a like, 2 after taking it back.
        root.child("Photo").child(postId).setValue(new Photo(postId, "Sunset", "", author, "", System.currentTimeMillis(),
                2L, 0L, 0L, false, 0L, "", "", "", "", ""));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ViewPostActivity_Immersive.class);
        intent.putExtra("postID", postId);
        ViewPostActivity_Immersive screen = Robolectric.buildActivity(ViewPostActivity_Immersive.class, intent).setup().get();
        // Advances the main looper's clock by one second and runs what comes due, letting the post
        // load and delayed tasks finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen.fragment;
    }

    // The post view's like button and heart (see PhotoViewFragment's PostBinder arguments).
    private static void tapLike(PhotoViewFragment view) {
        view.binding.postView.locationText.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aLikeIsStoredCountedAndToldToTheAuthor() {
        String author = signUp("author");
        String liker = signUp("liker");
        PhotoViewFragment view = open(author);
        tapLike(view);

        assertEquals(true, read(root.child("PhotoInteraction").child(postId).child("Likes").child(liker)));
        // The stored count and the shown count both move from 2 to 3, and the selected state of
        // the image container marks the like.
        assertEquals(3L, read(root.child("Photo").child(postId).child("likeCount")));
        assertEquals("3", view.binding.postView.likeCountText.getText().toString());
        assertTrue(view.binding.postView.imageContainer.isSelected());
        assertEquals(true, read(root.child("LikedPosts").child(liker).child("Posts").child(postId)));
        // LikedPosts keeps a count child next to the liked ids: 1 after the first like.
        assertEquals(1L, read(root.child("LikedPosts").child(liker).child("Posts").child("count")));

        Map<?, ?> notifications = (Map<?, ?>) read(root.child("Notifications").child(author));
        Map<?, ?> notification = (Map<?, ?>) notifications.values().iterator().next();
        assertEquals(postId, notification.get("postid"));
        assertEquals(liker, notification.get("userid"));
        assertEquals(view.getString(R.string.key___liked_your_post), notification.get("text"));
        // The author's NewLikesCount goes from absent to 1.
        assertEquals(1L, read(root.child("UserEigenschaftenspeicher").child(author).child("NewLikesCount")));
    }

    @Test
    public void aSecondTapTakesTheLikeBack() throws InterruptedException {
        String author = signUp("author");
        String liker = signUp("liker");
        PhotoViewFragment view = open(author);
        tapLike(view);
        assertEquals(3L, read(root.child("Photo").child(postId).child("likeCount")));

        // Taps closer than 200 ms apart are dropped.
        Thread.sleep(250);
        tapLike(view);
        assertNull(read(root.child("PhotoInteraction").child(postId).child("Likes").child(liker)));
        assertEquals(2L, read(root.child("Photo").child(postId).child("likeCount")));
        assertEquals("2", view.binding.postView.likeCountText.getText().toString());
        assertFalse(view.binding.postView.imageContainer.isSelected());
        assertNull(read(root.child("LikedPosts").child(liker).child("Posts").child(postId)));
        // The count child stays in place at 0 rather than being removed with the liked id.
        assertEquals(0L, read(root.child("LikedPosts").child(liker).child("Posts").child("count")));
    }

    @Test
    public void likingTheOwnPostTellsNobody() {
        // Only the author signs up, so the author is the one tapping like on their own post.
        String author = signUp("author");
        PhotoViewFragment view = open(author);
        tapLike(view);
        assertEquals(3L, read(root.child("Photo").child(postId).child("likeCount")));
        // The like itself still counts, going to 3, but no notification node or NotifiesCount is
        // written for the author.
        assertNull(read(root.child("Notifications").child(author)));
        assertNull(read(root.child("UserEigenschaftenspeicher").child(author).child("NotifiesCount")));
    }
}
