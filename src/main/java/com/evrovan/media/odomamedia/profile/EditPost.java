/*
 * Loads one post from Photo/{postID} with a single read and fills the caption and location fields
 * from it. On save it writes the trimmed texts plus wasEdited back as separate child writes.
 * postID is static, so it must be set before the screen starts; if it is null the screen shows an
 * error and closes. The read's success is what enables the save button.
 */
package com.evrovan.media.odomamedia.profile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

import app.models.Photo;

/**
 * Edits a post's caption and location. The post options menu sets the static postID before it
 * starts this screen.
 */
public class EditPost extends BaseActivity {
    /**
     * Static, so it outlives the screen and keeps the last id set; each start uses whatever it
     * holds then.
     */
    public static String postID;

    /**
     * Set only when the read finds the post; save works from the input fields and postID, not from
     * this object.
     */
    public Photo post;
    public EditText captionInput;
    public EditText locationInput;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post);
        captionInput = findViewById(R.id.editPost_captionInput);
        locationInput = findViewById(R.id.editPost_locationInput);
        saveButton = findViewById(R.id.editPost_saveButton);
        findViewById(R.id.editPost_cancelButton).setOnClickListener(v -> finish());
        saveButton.setOnClickListener(v -> save());
        // Checked after the buttons are wired; with no id there is nothing to read, so the screen
        // closes at once.
        if (postID == null) {
            ToastUsus.showError(this);
            finish();
            return;
        }
        Home.getRootReference().child("Photo").child(postID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A deleted post gives a snapshot that does not exist, so no form is shown for it.
                if (!snapshot.exists()) {
                    ToastUsus.showError(EditPost.this);
                    finish();
                    return;
                }
                post = snapshot.getValue(Photo.class);
                captionInput.setText(post.getCaption());
                locationInput.setText(post.getLocation());
                // Saving is possible only once the post is there to edit.
                saveButton.setEnabled(true);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a failed read the screen stays open with empty fields.
                ToastUsus.showError(EditPost.this);
            }
        });
    }

    /** Writes the two texts to the post and closes the screen. */
    public void save() {
        // A HashMap has no order, so the three writes below go out in no fixed order.
        Map<String, Object> values = new HashMap<>();
        values.put("caption", captionInput.getText().toString().trim());
        values.put("location", locationInput.getText().toString().trim());
        // The post then shows that it was edited.
        values.put("wasEdited", true);
        DatabaseReference target = Home.getRootReference().child("Photo").child(postID);
        // Each entry gets its own setValue on its child, so the post's other children stay as they
        // are.
        for (Map.Entry<String, Object> value : values.entrySet()) {
            target.child(value.getKey()).setValue(value.getValue());
        }
        // The done message shows and the screen closes without waiting for the writes to finish.
        ToastUsus.showDone(this);
        finish();
    }
}
