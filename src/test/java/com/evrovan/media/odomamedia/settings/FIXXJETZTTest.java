/*
 * Robolectric test of the FIXXJETZT activity. It seeds a fresh account with one post held only
 * under MAGA, and one listed post that exists only as a live Photo. It then taps start and reads
 * Photo and UserPostList back through single-value listeners. Each listener writes into a shared
 * array that is checked only after the main looper is idled again.
 */
package com.evrovan.media.odomamedia.settings;

import static app.DatabaseReads.read;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The repair tool copies a user's old posts from the MAGA copy back into Photo and UserPostList. */
@RunWith(RobolectricTestRunner.class)
public class FIXXJETZTTest {

    @After
    public void signOut() {
        // Clears the signed-in account so a later test does not start with this one still current.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void copiesOldPostsBack() {
        // The random eight-character part makes a new address each run, so the sign-up does not
        // collide with accounts made in earlier runs. The next line reads the user straight away,
        // relying on the sign-up having taken effect by then.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "fix" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String postId = "post" + UUID.randomUUID().toString().substring(0, 8);
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.child("Users").child(uid).child("username").setValue("fixer");
        root.child("MAGA").child("UserPostList").child(uid).child(postId).setValue(true);
        Map<String, Object> photo = new HashMap<>();
        photo.put("caption", "old post");
        photo.put("userID", uid);
        photo.put("photoID", postId);
        // The old post has both its list entry and its Photo record under MAGA, while the live
        // Photo node for postId is left empty, so only the repair can fill it.
        root.child("MAGA").child("Photo").child(postId).setValue(photo);
        // A listed post with no old copy leaves the live post as it is.
        root.child("MAGA").child("UserPostList").child(uid).child("live" + postId).setValue(true);
        root.child("Photo").child("live" + postId).child("caption").setValue("live post");

        FIXXJETZT fix = Robolectric.buildActivity(FIXXJETZT.class).setup().get();
        fix.findViewById(R.id.fixxjetzt_start).performClick();
        // Idling runs the work the tap queued on the main thread before the reads below are
        // issued.
        shadowOf(Looper.getMainLooper()).idle();

        // Slot 0 receives the copied caption and slot 1 the list flag; the final array lets the
        // anonymous listeners hand their results out.
        final Object[] stored = new Object[2];
        root.child("Photo").child(postId).child("caption").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        root.child("UserPostList").child(uid).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[1] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old post", stored[0]);
        assertEquals(Boolean.TRUE, stored[1]);
        assertEquals("live post", read(root.child("Photo").child("live" + postId).child("caption")));
        String status = ((TextView) fix.findViewById(R.id.fixxjetzt_status)).getText().toString();
        // The expected text is formatted from the counters the activity itself exposes, so this
        // checks the message's format rather than fixed numbers.
        assertEquals(fix.getString(R.string.fixxjetzt_done, fix.userCount, fix.copiedCount), status);
    }
}
