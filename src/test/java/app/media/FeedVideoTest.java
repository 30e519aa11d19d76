/*
 * Robolectric tests for a video post in Home's feed. Setup creates a user, stores one Photo entry
 * with a local video path and a Firestore ForYou score for it, launches Home and keeps the first
 * row of the pager's second fragment. The tests check that the row's sound button mutes the shared
 * VideoPlayerHelper player, and that choosing 2x in the full-screen dialog's speed sheet sets the
 * player's speed. The static player state is released and reset after each test.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.video.BottomFragmentPlayspeed;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.feed.HomeFragment;
import app.models.Photo;

/** A video post in Home's feed: its sound and full-screen buttons, and the speed chosen full screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoTest {
    private Home home;
    private View row;

    @Before
    public void openTheFeedWithAVideo() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "video" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String id = "vid" + UUID.randomUUID().toString().substring(0, 6);
        FirebaseDatabase.getInstance().getReference().child("Photo").child(id).setValue(new Photo(id, "A clip", "", uid,
                "", System.currentTimeMillis(), 0L, 0L, 0L, false, 0L, "file:///sdcard/clip.mp4", "", "", "", ""));
        // Besides its Photo entry, the post is listed under Discover/Trending/Posts/ForYou in
        // Firestore with a viewLikeRatioScore of 99.0.
        FirebaseFirestore.getInstance().collection(Home.FIRESTORE_ROOT).document("Discover").collection("Trending")
                .document("Posts").collection("ForYou").document(id).set(Collections.singletonMap("viewLikeRatioScore", 99.0));
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Three seconds of simulated main-looper time let delayed work run before row 0 is taken
        // from the feed list.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        RecyclerView list = HomeFragment.instance.pagerAdapter.secondFragment.recyclerView;
        row = list.getChildAt(0);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // VideoPlayerHelper keeps the player, muted and currentSpeed in static fields. They are
        // released and put back to unmuted and V1, so the next test starts from defaults.
        VideoPlayerHelper.release();
        VideoPlayerHelper.muted = false;
        VideoPlayerHelper.currentSpeed = BottomFragmentPlayspeed.PLAYSPEED.V1;
    }

    @Test
    public void theSoundButtonMutesEveryVideo() {
        View sound = row.findViewById(R.id.muteVideoAudio);
        // Selected means sound on. The button starts selected, and one click sets the static muted
        // flag, deselects the button and sets the shared player's volume to 0.
        assertTrue(sound.isSelected());
        sound.performClick();
        assertTrue(VideoPlayerHelper.muted);
        assertFalse(sound.isSelected());
        assertEquals(0f, VideoPlayerHelper.player.getVolume(), 0f);
    }

    @Test
    public void fullScreenOffersTheSpeedWhichThePlayerTakes() {
        row.findViewById(R.id.maximizeButton).performClick();
        // Idling lets the full-screen dialog show before it is taken as the latest dialog.
        ShadowLooper.idleMainLooper();
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());

        fullScreen.findViewById(R.id.videoSpeedButton).performClick();
        ShadowLooper.idleMainLooper();
        // The speed sheet is not inside the dialog: it is a fragment of Home, found under its
        // class name as tag.
        BottomFragmentPlayspeed sheet = (BottomFragmentPlayspeed) home.getSupportFragmentManager()
                .findFragmentByTag(BottomFragmentPlayspeed.class.getName());
        assertNotNull(sheet);
        sheet.getView().findViewById(R.id.v2).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing v2 updates both the stored choice, V2_0, and the live player's playback speed,
        // 2.
        assertEquals(BottomFragmentPlayspeed.PLAYSPEED.V2_0, VideoPlayerHelper.currentSpeed);
        assertEquals(2f, VideoPlayerHelper.player.getPlaybackParameters().speed, 0f);
    }
}
