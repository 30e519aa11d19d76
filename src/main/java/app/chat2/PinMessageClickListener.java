/*
 * Pins a message in the current group chat. It first builds a short preview text. It writes that
 * preview under Chats_Info, chatKey, PinnedMessages and preview, and passes the full message to
 * b_2.a for storage. It then writes a new GroupMessage into Chats under chatKey, whose replyToID
 * combines a literal prefix with the current username. Finally it shows a Pinned toast and asks
 * the running MessageActivity, if there is one, to show the preview.
 */
package app.chat2;

import android.view.View;

import com.google.firebase.database.ServerValue;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.Objects;

import chat.model.GroupMessage;
import app.database.FirebaseKeys;

public final class PinMessageClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final ChatNachrichtBasisklasse message;

    @Override
    public final void onClick(View view) {
        // The fallback preview texts are resources, so without a context nothing is written at
        // all.
        if (owner.context == null) return;

        String message2 = message.getMessage();
        String image = message.getImageURL();
        String video = message.getVidURL();

        // A message with no text gets the photo preview if it has an image, otherwise the video
        // preview if it has a video; when both are set, the image wins.
        if (message2 == null || message2.equals("")) {
            if (image != null && !image.equals("")) {
                message2 = owner.context.getString(R.string.photo_message_preview);
            } else if (video != null && !video.equals("")) {
                message2 = owner.context.getString(R.string.video_message_preview);
            }
        }

        // Example: a 150-character text is cut to its first 100 characters, while a text of
        // exactly 101 characters stays whole because the test is greater than 101.
        if (message2.length() > 101) {
            int index = 100;
            message2 = message2.substring(0, index);
        }
        // Newlines are replaced after the cut, so the replacement does not change the length.
        message2 = message2.replace("\n", " ");

        Home.getRootReference()
                .child("Chats_Info")
                .child(ChatMessageAdapter.chatKey)
                .child("PinnedMessages")
                .child("preview")
                .setValue(message2);

        android.support.v4.media.b_2.a(Home.getRootReference().child("Chats_Info"), ChatMessageAdapter.chatKey, "PinnedMessages", "msg")
                .setValue(message);

        Objects.requireNonNull(owner);
        String replyToID = android.support.v4.media.c_2.i("4%&%").append(Home.getUsername()).toString();
        // Most fields are empty, zero or false; only the server timestamp, the current user id and
        // replyToID carry data.
        GroupMessage groupMessage = new GroupMessage("", "", ServerValue.TIMESTAMP, "", "", Home.getCurrentUserId(), 0L, 0L, false, false, "", "", replyToID, "", "");

        // push() here only generates a fresh key under Chats. The message is then written under
        // chatKey with that key after encoding.
        String message_unique_key = FirebaseKeys.encodeKey(Home.getRootReference().child("Chats").push().getKey());
        Home.getRootReference().child("Chats").child(ChatMessageAdapter.chatKey).child(message_unique_key).setValue(groupMessage);

        if (owner.activity != null) {
            ToastUsus.showInfoToast(owner.activity, owner.activity.getString(R.string.Pinned));
        }

        // The static instance is null when no MessageActivity is running. In that case only the
        // on-screen display is skipped, since the writes above have already been issued.
        MessageActivity msgActivityInstance = MessageActivity.instance;
        if (msgActivityInstance != null) {
            try {
                msgActivityInstance.showPinnedMessage(message2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Constructor-Parameterzufuhr
    public PinMessageClickListener(ChatMessageAdapter owner, ChatNachrichtBasisklasse message) {
        this.owner = owner;
        this.message = message;
    }
}
