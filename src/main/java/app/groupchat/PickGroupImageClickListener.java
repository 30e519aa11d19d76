/*
 * Lets the user pick a new group picture on the group creation screen, keeping
 * CreateGroup1.imageUri, imageUrl and the delete button in step. The callback stores the chosen
 * URI and shows the delete button only for a non-empty URI. If permission is denied, it shows an
 * explanation dialog. Cropped-photo and video results are ignored.
 */
package app.groupchat;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.evrovan.media.odomamedia.messages.groupchats.CreateGroup1;
import com.evrovan.media.odomamedia.ui.dialogs.DialogOneButton;
import com.evrovan.nnkphbs.patriots.R;

import app.callbacks.ImagePickCallback;

public final class PickGroupImageClickListener implements View.OnClickListener {
    public final CreateGroup1 group;

    public PickGroupImageClickListener(CreateGroup1 group) {
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        ImagePickCallback callback = new ImagePickCallback() {
            @Override
            public final void doAfterFinished(Uri imgURI, boolean problem, @Nullable byte[] blob) {
                group.imageUri = imgURI;
                // imageUrl is overwritten only for a non-null URI, so a failed pick keeps the
                // previous URL while imageUri becomes null.
                if(imgURI != null) group.imageUrl = imgURI.toString();

                if(group.imageUri != null && !TextUtils.isEmpty(group.imageUri.toString())) {
                    group.binding.deleteImageButton.setVisibility(View.VISIBLE);
                } else {
                    group.binding.deleteImageButton.setVisibility(View.GONE);
                }
            }

            @Override
            public final void permissionDenied() {
                new DialogOneButton(group, "", group.getString(R.string.permission_expl),
                        group.getString(R.string.ok_caps), null, false).createAndShow();
            }

            @Override
            public final void doWithImageUriAfterChoosingPhoto(Uri uri, boolean includesAnimatedImage) {

                group.imageUri = uri;
            }

            @Override
            public final void doWithImageUriAfterCroppingPhoto(Uri uri) {

            }

            @Override
            public final void doAfterFinished_Video(Uri imageOrGif, long size) {

            }
        };

        // Cleared first, so imageUri stays null if the chooser never delivers a result.
        group.imageUri = null;
        group.showImageLoadingChooser(group.binding.groupImage, callback, 1, 1, false, false, null, false);
    }
}
