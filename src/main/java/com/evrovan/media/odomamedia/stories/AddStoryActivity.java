package com.evrovan.media.odomamedia.stories;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;

import app.post.upload.ImageUploader;
import app.stories.StoryUploadCallback;
import app.stories.StoryUploadErrorCallback;

/**
 * Shows the picked image (extra "ImageUri") and posts it as a story: the image is uploaded,
 * then StoryUploadCallback writes the story and closes the screen.
 */
public class AddStoryActivity extends BaseActivity {
    /** Longest side of an uploaded story image, in pixels. */
    public static final int STORY_MAX_SIZE = 1280;

    public Uri imageUri;
    public ImageView previewImage;
    public Button shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_story);
        // Without an image or a signed-in user there is nothing to post, so the screen closes.
        imageUri = getIntent().getParcelableExtra("ImageUri");
        if (imageUri == null || Home.getCurrentUserId() == null) {
            ToastUsus.showErrorToast(this);
            finish();
            return;
        }
        previewImage = findViewById(R.id.addStory_previewImage);
        previewImage.setImageURI(imageUri);
        findViewById(R.id.addStory_cancelButton).setOnClickListener(v -> finish());
        shareButton = findViewById(R.id.addStory_shareButton);
        shareButton.setOnClickListener(v -> postStory());
    }

    /** Uploads the image under a new story id of the current user. */
    public void postStory() {
        // Disabled first so a second tap cannot start another upload; this class never enables it
        // again.
        shareButton.setEnabled(false);
        String userId = Home.getCurrentUserId();
        DatabaseReference stories = Home.getRootReference().child("Story").child(userId);
        // push() makes a new time-ordered key on the device; the same id names the database entry
        // and the storage file.
        String storyId = stories.push().getKey();
        new ImageUploader(this, imageUri, STORY_MAX_SIZE,
                FirebaseStorage.getInstance().getReference().child("Stories").child(userId).child(storyId),
                new StoryUploadCallback(this, storyId, userId, stories),
                new StoryUploadErrorCallback(this)).upload();
    }
}
