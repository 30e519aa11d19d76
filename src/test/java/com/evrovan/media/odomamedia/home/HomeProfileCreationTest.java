/*
 * Signs up a user and starts Home without writing any Users entry for them, then expects an
 * AlertDialog carrying the User_Null_Bug_Hint text. Pressing its button1 creates the profile. The
 * test reads Users/uid/username and then UsernameList/<name> with single-value listeners, each
 * drained by a looper idle. It checks that the name has the form user followed by digits and maps
 * back to the same uid.
 */
package com.evrovan.media.odomamedia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

/**
 * A signed-in user without a profile (no Users node) is asked to create one; confirming stores a
 * profile under a generated, free "user…" name.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileCreationTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void aMissingProfileIsCreatedWithAGeneratedName() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "noprofile" + UUID.randomUUID().toString().substring(0, 8) + "@example.org", "secret123");
        // getCurrentUser is read straight after sign-up, so that call has to have left a signed-in
        // user when it returns.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestAlertDialog gives the last alert shown, so Home must open no other alert after
        // this one during startup.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        TextView desc = dialog.findViewById(R.id.desc);
        assertEquals(home.getString(R.string.User_Null_Bug_Hint), desc.getText().toString());
        // button1 in the dialog's own layout confirms that the profile should be created.
        dialog.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Slots filled by the listeners: index 0 holds the stored name and index 1 the uid found
        // under that name. An array is used because the anonymous listeners can only write through
        // a final reference.
        final Object[] stored = new Object[2];
        root.child("Users").child(uid).child("username").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Listener results come on the main looper, so stored[0] is set only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        String username = (String) stored[0];
        assertNotNull(username);
        // For example, user48213 passes, while user_1 or a name without digits fails.
        assertTrue(username.matches("user\\d+"));

        root.child("UsernameList").child(username).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[1] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The generated name must point back to this uid in UsernameList.
        assertEquals(uid, stored[1]);
    }
}
