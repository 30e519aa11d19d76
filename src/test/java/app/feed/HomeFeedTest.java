/*
 * Builds Home under Robolectric on top of the database and Firestore and checks what its first
 * page lists: the Following tab, the classic single-list home, and the For You tab fed from
 * Firestore's trending documents. signUp signs each new account in and leaves it current, so
 * whoever signed up last is the viewer when Home is built. Lists are read after row() has measured
 * and laid them out twice. The main looper is idled for seconds at a time so that uploads, reads
 * and delayed posts have run. signOut resets the static Home.useOldHomeFrag after each test so the
 * classic-home choice cannot carry over.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.blocking.BlockUtils;
import app.models.Photo;

/** Home's first page: the followed users' posts, the For You tab and the classic home. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Database root, shared by the helpers and the tests.
     */
    private final DatabaseReference root = FirebaseDatabase.getInstance().getReference();

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        // Static flag: without this reset, a test run after the classic-home test would start with
        // it set.
        Home.useOldHomeFrag = false;
    }

    /**
     * Makes an account with a random address, leaves it signed in, stores the given name as its
     * username and returns the uid.
     */
    private String signUp(String name) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(name + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root.child("Users").child(uid).child("username").setValue(name);
        return uid;
    }

    /** Bertha writes a post on the post screen; Anna, who follows her, then opens Home on the given feed tab. */
    private Home followerOpensHome(int tab) {
        // The author signs up first, so the post screen posts as the author.
        String bertha = signUp("bertha");
        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification();
        PostActivity screen = Robolectric.buildActivity(PostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        screen.binding.messageInput.setText("Hello from the lake today");
        // Clicking the action button sends the post. Two seconds of looper time let the upload's
        // callbacks run before the next account signs in.
        screen.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Signing up the follower makes the follower the current user for the rest of this helper.
        String anna = signUp("anna");
        // Writes the follow under Following/<follower>/<author> and sets the follower's count to
        // match it.
        root.child("Following").child(anna).child(bertha).setValue(true);
        root.child("Users").child(anna).child("followingCount").setValue(1L);
        // Stores the tab Home should open on. commit() writes it at once, before Home is built and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putInt("KEY___FEED_SELECT_ALS_NUMMER", tab).commit();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Three seconds let Home's reads answer and the feed fill.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return home;
    }

    /**
     * Lays the list out at 1080 by 1920 twice and returns the child view at the given index. That
     * index counts visible rows, not adapter positions.
     */
    private static View row(RecyclerView list, int position) {
        // Rows bound by a layout read their user's name from the database: it answers before the
        // second layout.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper();
        }
        return list.getChildAt(position);
    }

    /**
     * Text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFollowingTabShowsAFollowedUsersPostUnderTheStoryBar() {
        // Tab 0 is the Following tab, and the pager shows it as the stored choice.
        followerOpensHome(0);
        FollowingFragment following = HomeFragment.instance.pagerAdapter.firstFragment;
        assertEquals(0, HomeFragment.instance.viewPager.getCurrentItem());
        // Child 0 is the story bar, so the post is child 1.
        View post = row(following.binding.recyclerView, 1);
        assertEquals("Hello from the lake today", text(post, R.id.caption));
        assertEquals("bertha", text(post, R.id.username));
        // Once the list is filled, the loading view is gone.
        assertEquals(View.GONE, following.binding.loadingView.getVisibility());

        // Pulling to refresh reloads the same rows into the list already laid out.
        following.load();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Two items, the story bar and the one post: a reload must not add the post a second time.
        assertEquals(2, following.adapter.getItemCount());
        assertEquals("Hello from the lake today", text(row(following.binding.recyclerView, 1), R.id.caption));
    }

    @Test
    public void theClassicHomeIsTheStoredChoiceAndShowsTheSamePost() {
        // With the stored classic-home choice set, Home shows HomeFragment2, found under tag "f0",
        // instead of the pager.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("KEY___USE_OLD_HOMEFRAG", true).commit();
        Home home = followerOpensHome(0);
        HomeFragment2 feed = (HomeFragment2) home.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("Hello from the lake today", text(row(feed.binding.recyclerView, 1), R.id.caption));
        // The red hint stays hidden when the feed has a post.
        assertEquals(View.GONE, feed.binding.redHint.getVisibility());
    }

    @Test
    public void theForYouTabShowsTheTrendingPostsBestScoreFirst() {
        // One author writes both posts. Each is stored under Photo and listed in Firestore's For
        // You collection with a score.
        String author = signUp("carl");
        for (String id : new String[] {"calm", "storm"}) {
            Photo post = new Photo(id, "About the " + id, "", author, "", System.currentTimeMillis(), 0L, 0L, 0L,
                    false, 0L, "", "", "", "", "");
            root.child("Photo").child(id).setValue(post);
            FirebaseFirestore.getInstance().collection(Home.FIRESTORE_ROOT).document("Discover").collection("Trending")
                    .document("Posts").collection("ForYou").document(id)
                    .set(Collections.singletonMap("viewLikeRatioScore", id.equals("storm") ? 9.0 : 2.0));
        }
        // The viewer signs up last, so is current; the viewer follows no one and no tab choice is
        // stored.
        signUp("dora");
        Robolectric.buildActivity(Home.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // With no tab stored, Home opens on index 1, the For You tab.
        assertEquals(1, HomeFragment.instance.viewPager.getCurrentItem());
        RecyclerView list = HomeFragment.instance.pagerAdapter.secondFragment.recyclerView;
        // Called only to lay the list out; the returned child is not needed.
        row(list, 0);
        List<String> captions = new ArrayList<>();
        // Collects the captions of all visible rows in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            captions.add(text(list.getChildAt(i), R.id.caption));
        }
        // storm must be shown, and above calm.
        assertTrue(captions.indexOf("About the storm") >= 0);
        assertTrue(captions.indexOf("About the storm") < captions.indexOf("About the calm"));
        // Without the stored NSFW choice the pager has no third tab.
        assertEquals(2, HomeFragment.instance.pagerAdapter.getItemCount());
    }

    /**
     * A block made after the For You page was built must still drop the blocked author's posts
     * when the page refreshes.
     */
    @Test
    public void theForYouTabLeavesOutAUserBlockedSinceThePageWasBuilt() {
        String carl = signUp("carl");
        String erik = signUp("erik");
        // Signed up last, the third account is the viewer.
        String dora = signUp("dora");
        Robolectric.buildActivity(Home.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        FeedPageHolder forYou = HomeFragment.instance.pagerAdapter.secondFragment;

        // Dora blocks Carl; the device's copy of her block list follows. Then both men's posts trend.
        root.child("BlockedUsers").child(dora).child(carl).setValue(true);
        // Refreshes the device's copy of the block list from the database write above, before any
        // post is listed.
        BlockUtils.syncBlocked(ApplicationProvider.getApplicationContext(), true);
        // Both posts get the same score, 1.0, so only the block decides what is shown.
        for (String[] post : new String[][] {{"hail", carl}, {"breeze", erik}}) {
            root.child("Photo").child(post[0]).setValue(new Photo(post[0], "About the " + post[0], "", post[1], "",
                    System.currentTimeMillis(), 0L, 0L, 0L, false, 0L, "", "", "", "", ""));
            FirebaseFirestore.getInstance().collection(Home.FIRESTORE_ROOT).document("Discover").collection("Trending")
                    .document("Posts").collection("ForYou").document(post[0])
                    .set(Collections.singletonMap("viewLikeRatioScore", 1.0));
        }
        // Lets the writes settle before the feed is asked to reload.
        ShadowLooper.idleMainLooper();
        // refreshFeed makes the page read the trending list again, now that the block exists.
        forYou.refreshFeed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        row(forYou.recyclerView, 0);
        // Only one row is left: the blocked author's post is dropped and the other author's stays.
        assertEquals(1, forYou.recyclerView.getChildCount());
        assertEquals("About the breeze", text(forYou.recyclerView.getChildAt(0), R.id.caption));
    }
}
