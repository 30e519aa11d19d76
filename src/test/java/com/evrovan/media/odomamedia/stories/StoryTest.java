/*
 * Robolectric tests of stories end to end, with native graphics so real bitmaps can be encoded.
 * signUp creates fresh accounts, and tests switch users by signing out and signing up again.
 * storyBarOfHome builds a Home, turns its feed pager to the first page and lays out the static
 * story RecyclerView so its rows exist. The tests write and read the realtime database directly
 * and check FollowingFragment's static storyIds and viewedFlags, which list the bar's entries in
 * order with the current user first.
 */
package com.evrovan.media.odomamedia.stories;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.OptionMenu_Story;
import com.evrovan.nnkphbs.patriots.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.callbacks.ImageSourceBottomSheet;
import app.feed.FollowingFragment;
import app.feed.HomeFragment;
import app.feed.ShowListRunnable;
import app.models.Story;
import app.models.StoryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/** Posting a story from a picked image, the followers' story bar, and watching it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTest {
    private DatabaseReference root;
    /**
     * Holds the Home built by the latest storyBarOfHome call, so tests can reach its fragments and
     * started activities.
     */
    private Home home;

    @Before
    public void setUp() {
        root = FirebaseDatabase.getInstance().getReference();
    }

    private static String signUp() {
        String email = "story" + UUID.randomUUID().toString().substring(0, 8) + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // The current user is read immediately, relying on the sign-up having taken effect; each
        // call makes the new account the current one.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Home's feed turned to its "following" tab, whose first row is the story bar. */
    private RecyclerView storyBarOfHome() {
        home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Passing false skips the page animation, and the second idle lets the page's list and
        // story bar be created.
        HomeFragment.instance.viewPager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView bar = ShowListRunnable.storyRecyclerView;
        bar.measure(0, 0);
        // Laying the bar out at 1000 by 300 gives it room to create its first rows, which the
        // tests click by index.
        bar.layout(0, 0, 1000, 300);
        return bar;
    }

    @Test
    public void aPostedStoryAppearsInAFollowersBarAndWatchingItCountsAView() throws Exception {
        String author = signUp();
        File png = File.createTempFile("story", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 30 image is enough for the upload; it is written to a temp file so it can be
            // passed as a file Uri in the ImageUri extra.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AddStoryActivity add = Robolectric.buildActivity(AddStoryActivity.class,
                new Intent().putExtra("ImageUri", Uri.fromFile(png))).setup().get();
        add.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must finish once the share has run through the idle.
        assertTrue(add.isFinishing());
        Map<?, ?> stories = (Map<?, ?>) read(root.child("Story").child(author));
        assertEquals(1, stories.size());
        String storyId = (String) stories.keySet().iterator().next();
        Map<?, ?> story = (Map<?, ?>) stories.get(storyId);
        assertEquals(author, story.get("userid"));
        assertTrue(story.get("imageurl").toString().contains("Stories"));
        assertEquals(storyId, read(root.child("Story_LastTimestamp").child(author).child("storyid")));
        root.child("Users").child(author).child("username").setValue("anna");
        // Signing out before the next signUp lets the follower account become the current user.
        FirebaseAuth.getInstance().signOut();

        String follower = signUp();
        root.child("Following").child(follower).child(author).setValue(true);
        RecyclerView bar = storyBarOfHome();
        // The bar starts with the viewer's own entry, then the followed author's, and neither is
        // marked viewed yet.
        assertEquals(Arrays.asList(follower, author), FollowingFragment.storyIds);
        assertEquals(Arrays.asList(false, false), FollowingFragment.viewedFlags);
        // Child 1 is the author's entry, matching its position in storyIds.
        bar.getChildAt(1).performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(author, watch.getStringExtra("userid"));

        StoryActivity viewer = Robolectric.buildActivity(StoryActivity.class, watch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewer.stories.size());
        assertEquals("anna", viewer.binding.usernameText.getText().toString());
        // Opening the viewer alone must record the follower under the story's Views.
        assertEquals(true, read(root.child("StoryInteraction").child(storyId).child("Views").child(follower)));

        // Seen now: the bar lists it as seen.
        storyBarOfHome();
        // The bar is rebuilt by the new Home above, so the flags now reflect the view the viewer
        // stored.
        assertEquals(Arrays.asList(follower, author), FollowingFragment.storyIds);
        assertEquals(Arrays.asList(false, true), FollowingFragment.viewedFlags);
    }

    @Test
    public void theStoryOptionsAskForStorageThenOpenTheNewStoryWithTheCroppedPicture() throws Exception {
        signUp();
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The own item of the story bar, held down, offers to add a story; the gallery is chosen.
        storyBarOfHome().getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The long click opens the story option menu as a fragment tagged optionmenu on Home.
        OptionMenu_Story options = (OptionMenu_Story) home.getSupportFragmentManager().findFragmentByTag("optionmenu");
        options.getView().findViewById(R.id.addstory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ImageSourceBottomSheet) home.getSupportFragmentManager()
                .findFragmentByTag("ImageLoadingChooseDialogBottomFragment")).binding.chooseImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Storage is asked for, which the app declares, and granted.
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        // The request must be for storage; the next check confirms the app's manifest declares
        // that permission, since Android cannot grant an undeclared one.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        assertTrue(Arrays.asList(home.getPackageManager().getPackageInfo(home.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not answer permission requests by itself, so the grant is set on the
        // application and the result is delivered to Home by hand.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery answers with the picture, the crop with its cut.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // The gallery's answer is faked with the temp PNG as its data; Home then starts the crop
        // for a result.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        // UCropActivity is actually built from Home's crop intent, so its own result code and
        // intent are what Home receives.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(home).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddStoryActivity.class.getName(), next.getComponent().getClassName());
        // The new story screen must get the cropped file's Uri as UCrop reports it, not the picked
        // original.
        assertEquals(UCrop.getOutput(shadowOf(cropper).getResultIntent()), next.getParcelableExtra("ImageUri"));
    }

    @Test
    public void aStoryOlderThanADayLeavesTheBarAndTheViewerCloses() {
        String author = signUp();
        // Subtracting STORY_LIFETIME plus another 1000 ms places the story's time one second past
        // its lifetime.
        long old = System.currentTimeMillis() - StoryActivity.STORY_LIFETIME - 1000;
        root.child("Story").child(author).child("s1").setValue(new Story("s1", "https://example.org/a.jpg", author, old, 0L));
        root.child("Story_LastTimestamp").child(author).setValue(new StoryView("s1", old));
        FirebaseAuth.getInstance().signOut();

        String follower = signUp();
        root.child("Following").child(follower).child(author).setValue(true);
        storyBarOfHome();
        // Only the follower's own entry remains, and the author's Story_LastTimestamp entry must
        // be removed while the bar is built.
        assertEquals(Arrays.asList(follower), FollowingFragment.storyIds);
        assertNull(read(root.child("Story_LastTimestamp").child(author)));

        StoryActivity viewer = Robolectric.buildActivity(StoryActivity.class,
                new Intent().putExtra("userid", author)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no live story the viewer finishes at once and records no view for s1.
        assertTrue(viewer.isFinishing());
        assertNull(read(root.child("StoryInteraction").child("s1")));
    }
}
