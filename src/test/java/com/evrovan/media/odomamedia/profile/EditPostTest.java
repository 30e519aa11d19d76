/*
 * Checks the edit-post screen, which takes the post id from a static field and then loads that
 * post from the database into its caption and location inputs. Saving writes the edited texts
 * back, marks the post as edited and finishes the screen. The stored post is then read back
 * through a single-value listener to compare the saved fields.
 */
package com.evrovan.media.odomamedia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import app.models.Photo;

/** The post options' edit: the post's texts show in the form, and saving writes them back. */
@RunWith(RobolectricTestRunner.class)
public class EditPostTest {

    @Test
    public void savingWritesTheEditedCaptionAndLocationAndMarksThePostEdited() {
        String postId = "post" + UUID.randomUUID().toString().substring(0, 8);
        DatabaseReference post = FirebaseDatabase.getInstance().getReference().child("Photo").child(postId);
        // Only the id, caption and location are written, one child at a time, so the form has
        // nothing else to fill.
        post.child("photoID").setValue(postId);
        post.child("caption").setValue("At the lake");
        post.child("location").setValue("Riga");

        // The options menu sets the static id, then starts the screen.
        EditPost.postID = postId;
        EditPost screen = Robolectric.buildActivity(EditPost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("At the lake", screen.captionInput.getText().toString());
        assertEquals("Riga", screen.locationInput.getText().toString());
        // Save is only expected to be enabled once the post has loaded into the form.
        assertTrue(screen.saveButton.isEnabled());

        // The trailing space makes the save's trimming visible: "At the sea " is stored as "At the
        // sea".
        screen.captionInput.setText("At the sea ");
        screen.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the anonymous listener hand the loaded post out, since it
        // cannot assign a local variable.
        final Photo[] stored = new Photo[1];
        post.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                stored[0] = snapshot.getValue(Photo.class);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
        // Without this idle the listener would not have run yet, stored[0] would still be null,
        // and the asserts would throw.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("At the sea", stored[0].getCaption());
        assertEquals("Riga", stored[0].getLocation());
        assertTrue(stored[0].isWasEdited());
        assertTrue(screen.isFinishing());
    }
}
