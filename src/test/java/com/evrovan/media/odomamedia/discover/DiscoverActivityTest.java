/*
 * Drives user search the way a user does. Home is started, the feed's badge icon launches
 * DiscoverActivity, and text typed in its search input is matched against usernames under Users.
 * type() sets the text, idles, and lays the results list out, so rows exist to inspect. One test
 * checks that a prefix typed in another case finds two of three users in order, and that a row
 * opens that user's profile. The other checks that a miss shows the empty hint and that the clear
 * icon returns to the discover view.
 */
package com.evrovan.media.odomamedia.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.profile.UserProfileActivity;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.feed.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/** Searching users from the feed's search icon, and opening a found profile. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {
    private DatabaseReference users;
    /**
     * Six random characters shared by every name and email of one test instance. They keep a
     * search from matching users written by other tests.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    @Before
    public void signIn() {
        String email = "search" + tag + "@example.org";
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        users = FirebaseDatabase.getInstance().getReference().child("Users");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Asserts that Home asked for DiscoverActivity, then builds it from that same intent, so any
     * extras Home adds travel with it.
     */
    private DiscoverActivity openFromTheFeed() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment.instance.binding.badgeIcon.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DiscoverActivity.class.getName(), open.getComponent().getClassName());
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return discover;
    }

    private static void type(DiscoverActivity discover, String text) {
        // Setting the text starts the search, and the idle lets the database reply arrive.
        discover.binding.searchInput.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = discover.binding.searchResultsRecycler;
        // A RecyclerView creates child views only during layout. Forcing a 1000 by 2000 layout
        // gives getChildAt rows to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A second idle runs anything the layout posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typingTheStartOfANameListsTheUserAndARowOpensTheProfile() {
        // u1 and u2 both begin with "zed" plus the tag, in different case, and amy's name does
        // not. So the expected result is exactly the first two.
        users.child("u1" + tag).child("username").setValue("Zed" + tag + "_one");
        users.child("u2" + tag).child("username").setValue("zed" + tag + "two");
        users.child("u3" + tag).child("username").setValue("amy" + tag);
        DiscoverActivity discover = openFromTheFeed();

        // Typed in upper case, so matching has to ignore case to find both names.
        type(discover, "ZED" + tag);
        // resultUserIds keeps the result order. u1 comes before u2, and the first row shows u1's
        // name.
        assertEquals(Arrays.asList("u1" + tag, "u2" + tag), discover.resultUserIds);
        assertEquals(View.VISIBLE, discover.binding.searchResultsWrapper.getVisibility());
        assertEquals(View.GONE, discover.binding.discoverWrapper.getVisibility());
        View row = discover.binding.searchResultsRecycler.getChildAt(0);
        assertEquals("Zed" + tag + "_one", ((TextView) row.findViewById(R.id.userName)).getText().toString());

        row.performClick();
        Intent profile = shadowOf(discover).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the user's id, not the name, under the SearchedUserid extra.
        assertEquals("u1" + tag, profile.getStringExtra("SearchedUserid"));
    }

    @Test
    public void noMatchShowsTheEmptyHintAndClearingReturnsToDiscover() {
        DiscoverActivity discover = openFromTheFeed();
        type(discover, "nobody" + tag);
        // A prefix nobody has leaves an empty id list and shows noResultsLayout.
        assertEquals(Collections.emptyList(), discover.resultUserIds);
        assertEquals(View.VISIBLE, discover.binding.noResultsLayout.getVisibility());

        // Clearing empties the input and swaps the results wrapper back for the discover wrapper.
        discover.binding.clearIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, discover.binding.discoverWrapper.getVisibility());
        assertEquals(View.GONE, discover.binding.searchResultsWrapper.getVisibility());
        assertTrue(discover.binding.searchInput.getText().toString().isEmpty());
    }
}
