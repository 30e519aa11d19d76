/*
 * Sends a picture message. It stores the selected image URI as pendingImageUrl, sends the trimmed
 * input text as the caption to chatId, and then clears the input field even if sending threw.
 */
package app.chat;

import android.net.Uri;

import com.evrovan.media.odomamedia.messages.MessageActivity;

import app.callbacks.SimpleCallback2;
import app.post.upload.AppUtils;

public final class PictureSelectedCallback extends SimpleCallback2 {
    public final MessageActivity activity;
    public final String chatId;

    public PictureSelectedCallback(MessageActivity activity, String chatId) {
        this.activity = activity;
        this.chatId = chatId;
    }

    @Override
    public void einfachesCallback(Object result) {
        // The cast happens before the try, so a non-Uri result throws before the input is cleared.
        Uri selectedImageUri = (Uri) result;

        try {
            // The caption is read before the field is cleared at the end. It is trimmed and
            // newline-normalised before sending.
            String chatMessage = AppUtils.normalizeNewlines(MessageActivity.messageEditText.getText().toString().trim());
            // pendingImageUrl is assigned before sendMessage is called.
            activity.pendingImageUrl = String.valueOf(selectedImageUri);

            activity.sendMessage(chatMessage, chatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MessageActivity.messageEditText.setText("");
    }
}
