/*
 * Signs up a new user, writes one text post to the Photo node, lists it with a score in the
 * Firestore ForYou trending collection, and starts Home. Each test opens the post's share sheet
 * through sheet(), presses one of its rows and checks the result. The other-apps row should start
 * a chooser intent. The repost row should start a PostActivity showing the post's text. The chat
 * row should show the chat picker with its list.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.chat3.ChatOverviewFragment;
import app.feed.HomeFragment;
import app.models.Photo;

/** The share sheet of a post in Home's feed: sharing to other apps, reposting, and sending it in a chat. */
@RunWith(RobolectricTestRunner.class)
public class ShareBottomSheetTest {
    /**
     * Home as built in setup. Its fragment manager holds the sheet, and its shadow records which
     * activities were started.
     */
    private Home home;

    @Before
    public void openTheSheetOfAFeedPost() {
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // getCurrentUser is read on the next line, so this sign-up call has to leave a signed-in
        // user behind by the time it returns.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "share" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        root.child("Users").child(uid).child("username").setValue("otto");
        // "txt" plus six random characters gives each run its own post id, so two setups never
        // write the same Photo node.
        String id = "txt" + UUID.randomUUID().toString().substring(0, 6);
        // The post's text is the string the repost test later expects in the message field.
        root.child("Photo").child(id).setValue(new Photo(id, "Words worth sharing", "", uid, "",
                System.currentTimeMillis(), 0L, 0L, 0L, false, 0L, "", "", "", "", ""));
        // sheet() reads the first row of the feed's second page, so this setup relies on that page
        // showing the post listed here.
        FirebaseFirestore.getInstance().collection(Home.FIRESTORE_ROOT).document("Discover").collection("Trending")
                .document("Posts").collection("ForYou").document(id).set(Collections.singletonMap("viewLikeRatioScore", 999.0));
        home = Robolectric.buildActivity(Home.class).setup().get();
        // Three seconds of main-looper time let Home's listeners deliver and the feed bind its
        // rows before a test reaches for them.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Opens the sheet anew on every call. It clicks the share wrapper of the first row on the
     * feed's second page, idles so the fragment transaction commits, then returns the view of the
     * fragment tagged "SharePostBottomFragment". Each row press in the tests gets its own call.
     */
    private View sheet() {
        RecyclerView list = HomeFragment.instance.pagerAdapter.secondFragment.recyclerView;
        list.getChildAt(0).findViewById(R.id.shareWrapper).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ((ShareBottomSheet) home.getSupportFragmentManager().findFragmentByTag("SharePostBottomFragment")).getView();
    }

    @Test
    public void theRowsShareToAppsAndRepostWithTheTextTheRepostScreenShows() {
        // The other-apps row is expected to launch a system chooser, read as the next activity
        // started on Home's shadow.
        sheet().findViewById(R.id.otherAppWrapper).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());

        // A second sheet() call reopens the sheet before the repost row is pressed.
        sheet().findViewById(R.id.repostWrapper).performClick();
        Intent repost = shadowOf(home).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), repost.getComponent().getClassName());

        // The repost screen: its button, and the text it posts in the field the user sees.
        PostActivity screen = Robolectric.buildActivity(PostActivity.class, repost).setup().get();
        // Idle so any work the screen posted during setup runs before its views are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.binding.actionButton.isShown());
        assertEquals(screen.getString(R.string.repost), screen.binding.actionButton.getText().toString());
        assertTrue(screen.binding.messageInput.isShown());
        assertEquals("Words worth sharing", screen.binding.messageInput.getText().toString());
        // On a repost the text sits in messageInput while firstEditText stays hidden.
        assertFalse(screen.binding.firstEditText.isShown());
    }

    @Test
    public void sendingInAChatShowsThePickersChats() {
        sheet().findViewById(R.id.chatWrapper).performClick();
        // One second of looper time lets the picker fragment commit and its chat list load.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The picker is found under its class name, used as the fragment tag.
        ChatOverviewFragment picker = (ChatOverviewFragment) home.getSupportFragmentManager()
                .findFragmentByTag(ChatOverviewFragment.class.getName());
        // The global chat is always there to pick, so the list shows and the empty hint doesn't.
        assertTrue(picker.binding.recyclerView.isShown());
        // A count above zero proves a row was bound, not just that the list view was made visible.
        assertTrue(picker.adapter.getItemCount() > 0);
        assertFalse(picker.binding.listPanel.isShown());
    }
}
