/*
 * Handles a one-shot read of a boolean feed-spam flag, then starts publishing a post from
 * PostActivity. It records the server time of this post, allocates a new Photo push key, derives a
 * storage key from the flag and the sensitive-content checkbox, and normalizes the text. Reposts
 * and text-only posts call publishPost directly and schedule a delayed runnable. Media posts
 * upload through ImageUploader or MediaUploader, whose callbacks carry the same keys to finish the
 * post. A cancelled read only shows an error toast.
 */
package app.post.upload;

import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.post.PostActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogWarte;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

import app.database.FirebaseKeys;

public final class PostSubmitListener implements ValueEventListener {
    public final PostActivity activity;

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        if (activity != null)
            ToastUsus.showError(activity);
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        boolean isFeedSpamAlert = false;
        if (dataSnapshot.exists()) {
            // An absent snapshot leaves the flag false.
            isFeedSpamAlert = dataSnapshot.getValue(Boolean.class);
        }

        PostActivity activity = this.activity;

        // store the time of this post
        DatabaseReference lastTimePosted = android.support.v4.media.session.d_2.a("UserLimits", "LastTimePosted").child(Home.getCurrentUserId());
        // This write happens before any validation, so a post later rejected for its text length
        // still updates LastTimePosted.
        lastTimePosted.setValue(ServerValue.TIMESTAMP);

        Objects.toString(activity.mediaUri);

        // the photo/video key is also used in the storage path

        final DatabaseReference rootRef = Home.getRootReference();
        // Generated locally. The same key identifies the post record and, through storageKey, its
        // storage folder.
        final String photoKey = FirebaseKeys.requireKey(rootRef.child("Photo").push().getKey());
        final boolean showSensitiveContentWarning = activity.binding.sensitiveContentCheckBox.isChecked();
        final boolean isContentWarning = isFeedSpamAlert || showSensitiveContentWarning;

        // For a key K: only the spam flag gives "~~K"; the checkbox gives "~~Kna6Zxy", because it
        // also sets isContentWarning; neither gives "K".
        String storageKey;
        if (isContentWarning) {
            storageKey = "~~" + photoKey;
        } else {
            storageKey = photoKey;
        }
        if (showSensitiveContentWarning) {
            storageKey = storageKey + "na6Zxy";
        }

        final String postText = AppUtils.normalizeNewlines(activity.binding.postTextInput.getText().toString());
        // repost
        if (activity.isRepost) {
            // Creates the wait dialog only when none exists, so an existing dialog is reused.
            if (activity.waitDialog == null) {
                activity.waitDialog = new DialogWarte(activity);
                activity.waitDialog.createAndShow();
            }

            if (activity.hasRepostImage) {
                activity.publishPost(
                        postText,
                        String.valueOf(activity.mediaUri),
                        storageKey,
                        Home.getCurrentUserId(),
                        true,
                        "",
                        isFeedSpamAlert,
                        photoKey,
                        isContentWarning,
                        ""
                );
            } else if (activity.hasRepostVideo) {
                activity.publishPost(
                        postText,
                        String.valueOf(activity.mediaUri),
                        storageKey,
                        Home.getCurrentUserId(),
                        false,
                        activity.repostThumbnailUrl,
                        isFeedSpamAlert,
                        photoKey,
                        isContentWarning,
                        activity.repostFirstFrameUrl
                );
            } else {
                activity.publishPost(
                        postText,
                        "",
                        storageKey,
                        Home.getCurrentUserId(),
                        true,
                        "",
                        isFeedSpamAlert,
                        photoKey,
                        isContentWarning,
                        ""
                );
            }

            // A no-argument Handler posts to the current thread's looper, so PostLoadRunnable runs
            // there after 1000 ms.
            new Handler().postDelayed(new PostLoadRunnable(activity), 1000L);
        } else if (activity.mediaUri == null) {

            if (activity.waitDialog == null) {
                activity.waitDialog = new DialogWarte(activity);
                activity.waitDialog.createAndShow();
            }

            // check text length
            if (postText == null || postText.trim().length() < 10) {
                activity.showAlert(activity.getString(R.string.text_too_short));
                activity.dismissWaitDialog();

                new Handler().postDelayed(new PostFocusRunnable(activity), 1200L);

                return;
            }
            // Text exactly maxTextLength characters long still passes; only longer text is
            // rejected.
            if (postText.trim().length() > activity.maxTextLength) {
                activity.showAlert(activity.getString(R.string.reached_character_limit));
                activity.dismissWaitDialog();

                new Handler().postDelayed(new PostFocusRunnable(activity), 1200L);

                return;
            }

            activity.publishPost(
                    postText,
                    "",
                    storageKey,
                    Home.getCurrentUserId(),
                    true,
                    "",
                    isFeedSpamAlert,
                    photoKey,
                    isContentWarning,
                    ""
            );

            // PostLoadRetryRunnable runs 600 ms after publishing.
            new Handler().postDelayed(new PostLoadRetryRunnable(activity), 600L);
        } else {
            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(activity.binding.postTextInput.getWindowToken(), 0);
            activity.binding.postTextInput.clearFocus();

            ((InputMethodManager) activity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(activity.binding.extraTextInput.getWindowToken(), 0);
            activity.binding.extraTextInput.clearFocus();

            // Images go to photos/users/<uid>/<storageKey>/<value returned by a_2.e("img")>.
            // Videos go to videos/users/<uid>/<storageKey>.
            if (activity.isImageMedia) {
                String fileId = com.appodeal.ads.networking.a_2.e("img");
                StorageReference fileRef = Home.getStorageRoot()
                        .child("photos")
                        .child("users")
                        .child(Home.getCurrentUserId())
                        .child(storageKey)
                        .child(fileId);

                // The uri constructor with 500 downsamples until a side is at most 500 px. Success
                // continues in PostSubmitCallback with the same text and keys; failure goes to
                // PostErrorCallback.
                new ImageUploader(activity, activity.mediaUri, 500, fileRef, new PostSubmitCallback(activity, postText, storageKey, isFeedSpamAlert, photoKey, isContentWarning), new PostErrorCallback(activity)).upload();
            }
            else {
                StorageReference rootRef2 = Home.getStorageRoot();
                StorageReference video_mp4_photos = rootRef2.child("videos")
                        .child("users")
                        .child(Home.getCurrentUserId())
                        .child(storageKey);

                // The video duration is passed along with the upload. Success continues in
                // PostSubmitWithMediaCallback with the same keys; failure goes to
                // PostFailureCallback.
                new MediaUploader(activity, activity.mediaUri, video_mp4_photos,
                        new PostSubmitWithMediaCallback(activity, postText, storageKey, isFeedSpamAlert, photoKey, isContentWarning),
                        new PostFailureCallback(activity), activity.videoDurationMs).uploadVideo();
            }
        }
    }

    public PostSubmitListener(PostActivity activity) {
        this.activity = activity;
    }
}
