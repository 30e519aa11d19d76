package com.evrovan.media.odomamedia.messages;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.evrovan.media.odomamedia.utils.android.EditTextGIF;
import com.evrovan.nnkphbs.patriots.R;

/**
 * A GIF or picture the keyboard inserts into the open chat's field becomes the picture to send,
 * shown in the same preview as a picture picked from the gallery.
 */
public final class GifKeyboardInputListener implements EditTextGIF.KeyBoardInputCallbackListener {

    @Override
    public void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Content arrives only while a chat screen is open; with none it is dropped.
        MessageActivity activity = MessageActivity.instance;
        if (activity == null) {
            return;
        }
        Uri uri = inputContentInfo.getContentUri();
        activity.selectedMediaUri = uri;
        // The screen keeps these fields as it does for a gallery pick, so sending treats the
        // content as a picture.
        activity.isImageSelected = true;
        activity.binding.messageImagePreview.setImageURI(uri);
        activity.binding.addImageButton.setVisibility(View.GONE);
        // Send is enabled even when the text field is empty.
        activity.binding.sendButton.setEnabled(true);
        activity.binding.sendButton.setVisibility(View.VISIBLE);
        activity.binding.sendImgWrapper.setVisibility(View.VISIBLE);
        activity.binding.sendMediaPreviewText.setText(activity.getString(R.string.send_image));
        // Keyboard content always counts as a picture, so the video marker is hidden; INVISIBLE
        // keeps its space.
        activity.binding.videoIndicator.setVisibility(View.INVISIBLE);
    }
}
