/*
 * Sends a video message once a video and its thumbnail are chosen. It stores both URIs as pending
 * strings on the activity, then sends the trimmed input text as the caption to chatId. The shared
 * input field is cleared at the end.
 */
package app.chat;

import com.evrovan.media.odomamedia.messages.MessageActivity;

import callbacks.CommentCallback;
import app.post.upload.AppUtils;
import app.post.upload.PreviewUris;

public final class DualUriSelectedCallback extends CommentCallback {
    public final MessageActivity activity;
    public final String chatId;

    public DualUriSelectedCallback(MessageActivity activity, String chatId) {
        this.activity = activity;
        this.chatId = chatId;
    }

    @Override
    public void einfachesCallback(Object result) {
        // The cast sits outside the try, so a result that is not a PreviewUris throws before
        // anything is sent or cleared.
        PreviewUris previewUris = (PreviewUris) result;

        try {
            // The explicit null branches store "" instead of String.valueOf(null), which would
            // give the text "null".
            if (previewUris.videoUri != null) {
                activity.pendingVideoUrl = String.valueOf(previewUris.videoUri);
            } else {
                activity.pendingVideoUrl = "";
            }
            if (previewUris.thumbnailUri != null) {
                activity.pendingThumbnailUrl = String.valueOf(previewUris.thumbnailUri);
            } else {
                activity.pendingThumbnailUrl = "";
            }

            // The caption must be read before the field is cleared below. It is trimmed and passed
            // through normalizeNewlines before sendMessage.
            String videoMessage = AppUtils.normalizeNewlines(MessageActivity.messageEditText.getText().toString().trim());
            activity.sendMessage(videoMessage, chatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line sits after the catch, so the input is cleared even when building or sending
        // the message threw.
        MessageActivity.messageEditText.setText("");
    }
}
