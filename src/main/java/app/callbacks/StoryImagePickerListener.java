/*
 * On click, starts an image pick through ImageLoadingUsusNeu with Home.instance and a callback
 * that records each reported URI in imageUri. When picking finishes with an image, the callback
 * opens AddStoryActivity from the adapter's activity with that URI under the ImageUri extra. A
 * denied permission shows a one-button dialog with the permission explanation, and video results
 * are ignored.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.stories.AddStoryActivity;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.media.odomamedia.utils.ImageLoadingUsusNeu;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

public final class StoryImagePickerListener implements View.OnClickListener {

    public final ProfileGridAdapter holder;
    /**
     * Last URI reported by the picker, whether chosen, cropped or final; the launch of
     * AddStoryActivity uses the callback's argument rather than this field.
     */
    public Uri              imageUri;

    public StoryImagePickerListener(final ProfileGridAdapter holder) {
        this.holder = holder;
    }

    @Override public void onClick(View view) {

        ImagePickCallback imagePickCallback = new ImagePickCallback() {
            // The third argument passed to pickImage is false, and any compressed bytes delivered
            // here are not forwarded; only the URI reaches AddStoryActivity.
            @Override public void doAfterFinished(Uri imageUri, boolean isCameraImage, byte[] compressedbytes) {
                StoryImagePickerListener.this.imageUri = imageUri;
                Intent intent = new Intent(holder.activity, AddStoryActivity.class);
                intent.putExtra("ImageUri", imageUri);
                holder.activity.startActivity(intent);
            }
            @Override public void doAfterFinished_Video(Uri videoUri, long videoDuration) {}
            @Override public void doWithImageUriAfterCroppingPhoto(Uri imageUri) { StoryImagePickerListener.this.imageUri = imageUri; }
            @Override public void doWithImageUriAfterChoosingPhoto(Uri imageUri, boolean isCameraImage) { StoryImagePickerListener.this.imageUri = imageUri; }
            // The dialog has an empty title and no button action, so it only explains and closes.
            @Override public void permissionDenied() {
                new DialogOneButton(holder.activity, "", holder.activity.getString(R.string.permission_expl), holder.activity.getString(R.string.ok_caps), null, false).createAndShow();
            }
        };

        // Picking runs on the static Home instance, not on holder.activity; without that instance
        // only a toast is shown, and only when the adapter has an activity.
        if (Home.instance != null) {
            ImageLoadingUsusNeu.pickImage(Home.instance, imagePickCallback, false);
        } else {
            if (holder.activity != null) {
                ToastUsus.showToast(holder.activity);
            }
        }
    }
}
