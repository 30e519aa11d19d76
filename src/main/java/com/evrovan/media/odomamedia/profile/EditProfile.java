/*
 * Reads Users/{userId} once through UserDataListener, which fills the form and loads the photo.
 * save writes the three trimmed texts to that record as separate child writes and copies them into
 * the held UserProfile. userId comes from the "Userid" extra or else the signed-in id; with
 * neither, the screen closes before any listener is set. A new photo goes through the image
 * chooser, which is given Home.instance. It then goes to ImageUploader with PHOTO_MAX_SIZE and the
 * Storage path ProfilePhotos/{userId}, and the two callback classes handle success and error. save
 * refuses to write until the read has set user.
 */
package com.evrovan.media.odomamedia.profile;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.ImagePickCallback;
import app.follow.EditProfileErrorCallback;
import app.follow.ProfilePhotoUploadCallback;
import app.imageloader.ActivityHelper;
import app.models.UserProfile;
import app.post.upload.ImageUploader;
import app.ui.binding.EditProfileBinding;

/**
 * Edits a profile's photo, full name, bio and website. The own profile by default; a moderator
 * passes another user's id as the extra "Userid".
 */
public class EditProfile extends BaseActivity {
    /** Longest side of an uploaded profile photo, in pixels. */
    public static final int PHOTO_MAX_SIZE = 512;

    public EditProfileBinding binding;
    /**
     * Fixed in onCreate; the read, the writes and the storage path all use it.
     */
    public String userId;
    /**
     * Set only by UserDataListener; while null, save shows an error and writes nothing.
     */
    public UserProfile user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userId = getIntent().getStringExtra("Userid");
        // No extra means the own profile is edited.
        if (userId == null) {
            userId = Home.getCurrentUserId();
        }
        // Not signed in and no extra: there is no record to edit.
        if (userId == null) {
            finish();
            return;
        }
        binding.backButton.setOnClickListener(v -> finish());
        binding.saveButton.setOnClickListener(v -> save());
        binding.changePhoto.setOnClickListener(v -> choosePhoto());
        binding.profileImage.setOnClickListener(v -> choosePhoto());
        // The buttons are live before this read returns, which is why save checks user first.
        Home.getRootReference().child("Users").child(userId).addListenerForSingleValueEvent(new UserDataListener(this));
    }

    /** Writes the edited texts to the user record; the screen stays open with the saved hint. */
    public void save() {
        // Before the read returns, or after it failed, nothing is written.
        if (user == null) {
            ToastUsus.showError(this);
            return;
        }
        String fullName = binding.fullNameInput.getText().toString().trim();
        String bio = binding.bioInput.getText().toString().trim();
        String website = binding.websiteInput.getText().toString().trim();
        Map<String, Object> values = new HashMap<>();
        values.put("fullName", fullName);
        values.put("bio", bio);
        values.put("website", website);
        // Writing each child on its own leaves the record's other fields untouched.
        DatabaseReference target = Home.getRootReference().child("Users").child(userId);
        for (Map.Entry<String, Object> value : values.entrySet()) {
            target.child(value.getKey()).setValue(value.getValue());
        }
        // The held copy is kept equal to what was just written, without a new read.
        user.setFullName(fullName);
        user.setBio(bio);
        user.setWebsite(website);
        // Unlike EditPost, this screen stays open after saving.
        binding.savedHint.setVisibility(View.VISIBLE);
        ToastUsus.showDone(this);
    }

    /** Picks a new photo and uploads it; ProfilePhotoUploadCallback stores and shows it. */
    public void choosePhoto() {
        // chooseImage is given the Home instance rather than this activity, so without one there
        // is nothing to pass.
        if (Home.instance == null) {
            ToastUsus.showErrorToast(this);
            return;
        }
        ImageLoadingUsusNeu.chooseImage(Home.instance, new ImagePickCallback() {
            // Only this callback acts; the cropping, choosing and video callbacks below do
            // nothing.
            @Override
            public void doAfterFinished(Uri imageUri, boolean cameraChosen, byte[] imageBytes) {
                uploadPhoto(imageUri);
            }

            @Override
            public void doWithImageUriAfterCroppingPhoto(Uri imageUri) {
            }

            @Override
            public void doWithImageUriAfterChoosingPhoto(Uri imageUri, boolean cameraChosen) {
            }

            @Override
            public void doAfterFinished_Video(Uri imageUri, long durationMillis) {
            }

            // A refused permission shows an explanation dialog with a single OK button.
            @Override
            public void permissionDenied() {
                new DialogOneButton(EditProfile.this, "", getString(R.string.permission_expl), getString(R.string.ok_caps), null, false).createAndShow();
            }
        }, true);
    }

    /**
     * The storage path depends only on userId, so each new photo goes to the same path as that
     * user's previous one.
     */
    public void uploadPhoto(Uri imageUri) {
        new ImageUploader(this, imageUri, PHOTO_MAX_SIZE,
                FirebaseStorage.getInstance().getReference().child("ProfilePhotos").child(userId),
                new ProfilePhotoUploadCallback(this), new EditProfileErrorCallback(this)).upload();
    }

    /** Reads the user record once and fills the form and the photo. */
    public static final class UserDataListener implements ValueEventListener {
        /**
         * The activity whose user field and form this listener fills.
         */
        public final EditProfile outer;

        public UserDataListener(EditProfile outer) {
            this.outer = outer;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // A missing record means the user was deleted; the screen says so and closes.
            if (!snapshot.exists()) {
                ToastUsus.showMessage(outer, outer.getString(R.string.User_was_deleted));
                outer.finish();
                return;
            }
            // Stored before the form is filled, because save checks this field.
            outer.user = snapshot.getValue(UserProfile.class);
            outer.binding.fullNameInput.setText(outer.user.getFullName());
            outer.binding.bioInput.setText(outer.user.getBio());
            outer.binding.websiteInput.setText(outer.user.getWebsite());
            String photo = outer.user.getProfilePhoto();
            // A null or empty photo value leaves the shown image as it is.
            if (!TextUtils.isEmpty(photo)) {
                ActivityHelper.load(outer, new com.applovin.exoplayer2.dispatch.o0(this, photo, 0));
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            // A failed read leaves user null, so later saves show an error and write nothing.
            ToastUsus.showError(outer);
        }
    }
}
