/*
 * Robolectric tests that open the post screen from Home's bottom navigation, type a caption, tap
 * the action button and then read back what reached the Realtime Database and Firestore. Each test
 * signs up a fresh random user before it runs and signs out after, so every uid-keyed path starts
 * empty. The conditions a test needs, such as a confirmed address, a private profile, recent post
 * times or a posting block, are set before the screen opens. Refusals are shown by an empty
 * UserPostList, plus a screen that stays open or a button with no click listener.
 */
package com.evrovan.media.odomamedia.post;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.android.gms.tasks.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Writing a post as Home's post item opens the screen, and the checks that keep a post back. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {
    /**
     * Id of the account made in signIn; every database path the tests read is keyed by it.
     */
    private String uid;
    private DatabaseReference root;

    @Before
    public void signIn() {
        // An eight-character slice of a random UUID gives each run its own address, so sign-up
        // never meets an existing account.
        String email = "post" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root = FirebaseDatabase.getInstance().getReference();
    }

    @After
    public void signOut() {
        // Clears the signed-in user so the next test starts with only its own new account.
        FirebaseAuth.getInstance().signOut();
    }

    private PostActivity openFromHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Selecting the post item makes Home start an activity; the intent is taken from the
        // shadow and built by hand so the test holds the PostActivity instance.
        Home.bottomNavigation.setSelectedItemId(R.id.post___bottomnav);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), next.getComponent().getClassName());
        PostActivity screen = Robolectric.buildActivity(PostActivity.class, next).setup().get();
        // Runs queued main-looper tasks so the screen's setup is done before the button is
        // checked.
        ShadowLooper.idleMainLooper();
        // The user taps the post button that the screen shows.
        assertTrue(screen.binding.actionButton.isShown());
        assertEquals(screen.getString(R.string.post_button), screen.binding.actionButton.getText().toString());
        return screen;
    }

    private void post(PostActivity screen, String text) {
        screen.binding.messageInput.setText(text);
        screen.binding.actionButton.performClick();
        // Idles the looper for up to two seconds so the work started by the click finishes before
        // the database is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void aTextPostIsStoredWithItsListsAndCountsAndTheScreenCloses() {
        // Sending verification is what the tests use to count the address as confirmed;
        // anUnconfirmedAddressPostsNothing leaves it out.
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        PostActivity screen = openFromHome();
        post(screen, "Morning at the lake, calm water");

        // For a text post, each key of this map is a post id.
        Map<?, ?> list = (Map<?, ?>) read(root.child("UserPostList").child(uid));
        assertEquals(1, list.size());
        String postId = (String) list.keySet().iterator().next();
        assertEquals("Morning at the lake, calm water", read(root.child("Photo").child(postId).child("caption")));
        assertEquals(uid, read(root.child("Photo").child(postId).child("userID")));
        assertEquals(1L, read(root.child("Users").child(uid).child("postCount")));
        assertEquals(15L, read(root.child("Users").child(uid).child("reputation")));

        // The followers' feed finds it in the user's recent posts document.
        Task<DocumentSnapshot> recent = FirebaseFirestore.getInstance().collection(Home.FIRESTORE_ROOT)
                .document("RecentPosts").collection("Users").document(uid).get();
        // The get task has no result until the looper runs.
        ShadowLooper.idleMainLooper();
        List<?> posts = (List<?>) recent.getResult().get("Posts");
        // Posts is a list of maps, and the new post's id sits under "first" in the first entry.
        assertEquals(postId, ((Map<?, ?>) posts.get(0)).get("first"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anImagePostOfAPrivateProfileIsMarkedAsItsTextPostsAre() throws Exception {
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        // Set before the screen opens, so the screen sees the profile as private during setup.
        root.child("UserEigenschaftenspeicher").child(uid).child("PrivateProfile").setValue(true);
        PostActivity screen = openFromHome();
        // The picture the picker hands back.
        File picture = new File(screen.getCacheDir(), "lake.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40 by 30 PNG so the screen can read image data through a file URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // These three fields are set directly, in place of the picker result.
        screen.mediaUri = Uri.fromFile(picture);
        screen.pendingImageUri = screen.mediaUri.toString();
        screen.isImageMedia = true;
        post(screen, "Morning at the lake, calm water");

        Map<?, ?> list = (Map<?, ?>) read(root.child("UserPostList").child(uid));
        String photoKey = (String) list.keySet().iterator().next();
        // For an image post the value is the photo key with "~~" in front, so a key "abc" gives
        // the id "~~abc".
        String postId = (String) list.get(photoKey);
        assertEquals("~~" + photoKey, postId);
        Task<DocumentSnapshot> trigger = FirebaseFirestore.getInstance().collection(Home.FIRESTORE_ROOT)
                .document("Triggers").collection("Photo").document(postId).get();
        ShadowLooper.idleMainLooper();
        // The private profile shows up as isNSFWPost true on the trigger document for the photo.
        assertEquals(true, trigger.getResult().get("isNSFWPost"));
    }

    @Test
    public void anUnconfirmedAddressPostsNothing() {
        // Without sendEmailVerification the address counts as unconfirmed.
        PostActivity screen = openFromHome();
        post(screen, "Morning at the lake, calm water");
        assertNull(read(root.child("UserPostList").child(uid)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTextUnderTenCharactersIsSentBack() {
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        PostActivity screen = openFromHome();
        // "Too short" has nine characters, one under ten, so the screen shows text_too_short in
        // nameText and posts nothing.
        post(screen, "Too short");
        assertNull(read(root.child("UserPostList").child(uid)));
        assertEquals(screen.getString(R.string.text_too_short), screen.binding.nameText.getText().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void inTheFirstThreeDaysASecondPostWithinSeventeenSecondsIsRefused() {
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        // Setting both the first and the last post time to now puts the user inside the first
        // three days and zero seconds after a post, well within seventeen seconds.
        long now = System.currentTimeMillis();
        // Uses commit so both values are stored before the screen reads them.
        PreferenceManager.getDefaultSharedPreferences(androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .edit().putLong("FIRST_POST_TIMESTAMP", now).putLong("KEY___LAST_POST_STEMPEL", now).commit();
        PostActivity screen = openFromHome();
        post(screen, "Morning at the lake, calm water");
        assertNull(read(root.child("UserPostList").child(uid)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aUserBlockedFromPostingGetsNoWorkingPostButton() {
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        // A Temp block ending one hour from now, 3,600,000 ms ahead.
        root.child("UserLimits").child("Blocked").child(uid).child("Posting").child("Temp")
                .setValue(System.currentTimeMillis() + 3_600_000L);
        PostActivity screen = openFromHome();
        post(screen, "Morning at the lake, calm water");
        assertNull(read(root.child("UserPostList").child(uid)));
        // The screen leaves the button with no click listener, so the click in post does nothing.
        assertFalse(screen.binding.actionButton.hasOnClickListeners());
    }
}
