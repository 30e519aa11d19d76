/*
 * One form serves both creating and editing a group, and onCreate picks the mode from the
 * "istCreate" extra. In create mode the confirm button goes to CreateGroupClickListener. In edit
 * mode loadGroup fills the form from the group's Infos node and only then hands the button to
 * GroupSaveListener. The public fields are the state the app.groupchat listeners read and write,
 * among them imageUri, imageUrl and the initial values the form starts from. uploadGroupImage is
 * static, so CreateGroup2 calls it once the new group's id exists.
 */
package com.evrovan.media.odomamedia.messages.groupchats;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import app.callbacks.ImagePickerActivity;
import app.callbacks.SimpleCallback;
import app.groupchat.CrashReportingCallback;
import app.groupchat.CreateGroupClickListener;
import app.groupchat.DeleteGroupPicClickListener;
import app.groupchat.GroupSaveListener;
import app.groupchat.HideJoinedHintsInfoListener;
import app.groupchat.HideJoinedHintsListener;
import app.groupchat.ImageUploadCallback;
import app.groupchat.OpenGroupSettingsClickListener;
import app.groupchat.PickGroupImageClickListener;
import app.groupchat.PrivateGroupCheckListener;
import app.groupchat.ScrollToTopClickListener;
import app.post.upload.ImageUploader;
import app.ui.binding.CreateGroupBinding;

/**
 * First step of creating a group ("istCreate" true; "isCreateFromGroupTab" when opened from the
 * groups tab): picture, name and description, then CreateGroup2 picks the members. With
 * "istCreate" false and a "groupID" it edits that group's name, description, picture and hints.
 */
public class CreateGroup1 extends ImagePickerActivity {
    /** The request CreateGroup2 is started with; its RESULT_OK means the group exists. */
    public static final int REQUEST_CREATE = 999;

    /**
     * It is public so the listeners built in onCreate can reach the views through it.
     */
    public CreateGroupBinding binding;
    public boolean isNewGroup;
    public boolean isCreateFromGroupTab;
    public String groupId;
    public Uri imageUri;
    /** The picture as it is now on the form; initialImage is the stored one. */
    public String imageUrl = "";
    public String initialImage = "";
    public String initialName = "";
    public boolean isPrivate;
    public boolean allowsNsfw;

    /** Uploads a group picture and stores its address under Infos/Bild, then calls back. */
    public static void uploadGroupImage(BaseActivity activity, Uri uri, String groupId,
                                        SimpleCallback onDone, SimpleCallback onFailed) {
        // The picture is stored in storage under the group's id, so that id must exist before the
        // upload. Success runs ImageUploadCallback with onDone, and failure runs
        // CrashReportingCallback with onFailed.
        new ImageUploader(activity, uri, 1080,
                Home.getStorageRoot().child("ChatGruppen").child(groupId).child("Bild"),
                new ImageUploadCallback(groupId, activity, onDone),
                new CrashReportingCallback(onFailed)).upload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra the screen is in create mode. infos() needs groupId and is only called
        // in the edit branch.
        isNewGroup = getIntent().getBooleanExtra("istCreate", true);
        isCreateFromGroupTab = getIntent().getBooleanExtra("isCreateFromGroupTab", false);
        groupId = getIntent().getStringExtra("groupID");

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleText.setOnClickListener(new ScrollToTopClickListener(this));
        binding.groupImage.setOnClickListener(new PickGroupImageClickListener(this));
        binding.deleteImageButton.setOnClickListener(new DeleteGroupPicClickListener(this));
        binding.privateSwitch.setOnClickListener(new PrivateGroupCheckListener(this));

        if (isNewGroup) {
            binding.titleText.setText(R.string.chats_create_group_title);
            binding.confirmButton.setText(R.string.chats_next);
            binding.confirmButton.setOnClickListener(new CreateGroupClickListener(this));
            // Hints and advanced settings belong to an existing group.
            ((View) binding.hideJoinedLeftHintsSwitch.getParent()).setVisibility(View.GONE);
            binding.advancedSettingsButton.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(R.string.chats_edit_group_title);
            binding.confirmButton.setText(R.string.chats_save);
            // The hints switch starts disabled, and the single read of HideJoinedLeftHints below
            // hands the stored value to HideJoinedHintsListener.
            binding.hideJoinedLeftHintsSwitch.setEnabled(false);
            binding.hideJoinedLeftHintsInfo.setOnClickListener(new HideJoinedHintsInfoListener(this));
            binding.advancedSettingsButton.setOnClickListener(new OpenGroupSettingsClickListener(this));
            infos().child("HideJoinedLeftHints").addListenerForSingleValueEvent(new HideJoinedHintsListener(this));
            loadGroup();
        }
    }

    /**
     * Each call builds the path ChatGruppen/{groupId}/Infos anew from the current groupId.
     */
    public final DatabaseReference infos() {
        return Home.getRootReference().child("ChatGruppen").child(groupId).child("Infos");
    }

    /** Fills the form with the stored group; saving is possible once the name is there. */
    public final void loadGroup() {
        // The button is disabled until the read returns, so no save can start while the form is
        // still empty. If the read is cancelled, the button stays disabled.
        binding.confirmButton.setEnabled(false);
        infos().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Object name = snapshot.child("Name").getValue();
                Object description = snapshot.child("Beschreibung").getValue();
                Object image = snapshot.child("Bild").getValue();
                // Missing fields become empty strings, so initialName and initialImage are never
                // null.
                initialName = name == null ? "" : name.toString();
                binding.nameInput.setText(initialName);
                binding.descriptionInput.setText(description == null ? "" : description.toString());
                initialImage = image == null ? "" : image.toString();
                // imageUrl starts equal to initialImage, so an untouched picture is the same
                // string as the stored one.
                imageUrl = initialImage;
                if (!initialImage.isEmpty()) {
                    // The delete button appears only when a stored picture exists, and Glide shows
                    // the default group picture while the stored one loads.
                    binding.deleteImageButton.setVisibility(View.VISIBLE);
                    Glide.with(CreateGroup1.this).load(initialImage)
                            .placeholder(R.drawable.default_group_pic).into(binding.groupImage);
                }
                binding.confirmButton.setEnabled(true);
                // The save listener is attached only here, after the initial values are known.
                binding.confirmButton.setOnClickListener(new GroupSaveListener(CreateGroup1.this));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });
    }

    public final String getGroupName() {
        // The name is trimmed, so a name of only spaces counts as missing in validateInput: "  "
        // becomes "", and TextUtils.isEmpty is true.
        return binding.nameInput.getText().toString().trim();
    }

    /** A group needs a name; without one the user is told so. */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(getGroupName())) {
            new DialogOneButton(this, "", getString(R.string.chats_group_name_missing),
                    getString(R.string.ok_caps), null, false).createAndShow();
            return false;
        }
        return true;
    }

    @Override
    public void handleOtherActivityResult(int requestCode, int resultCode) {
        // The group was made in the second step: this step is done too.
        if (requestCode == REQUEST_CREATE && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
