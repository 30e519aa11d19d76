/*
 * Starts a private reply to a message's sender. It opens MessageActivity on the one-to-one chat
 * with that sender and passes a preview of the replied message and a label for where it came from.
 * It then finishes the current activity.
 */
package app.chat2;

import android.content.Intent;
import android.view.View;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;
import com.evrovan.nnkphbs.patriots.R;

import app.chat.ChatKeys;

public final class ReplyClickListener2 implements View.OnClickListener {
    public final ChatMessageAdapter host;
    public final ChatNachrichtBasisklasse message;

    public ReplyClickListener2(ChatMessageAdapter chatMessageAdapter, ChatNachrichtBasisklasse chatNachrichtBasisklasse) {
        this.host = chatMessageAdapter;
        this.message = chatNachrichtBasisklasse;
    }

    @Override
    public final void onClick(View view) {
        String senderId = this.host.senderIdOf(this.message);
        // The chat id is derived from the current user and the sender through
        // ChatKeys.buildChatId, so it matches the private chat between the two.
        String chatId = ChatKeys.buildChatId(Home.getCurrentUserId(), senderId);
        String message2 = this.message.getMessage().trim();
        String imageURL = this.message.getImageURL();
        // When an image URL is present (not blank), the preview changes. Empty text becomes just
        // the photo label; otherwise the label, ": " and the text are passed to a_2.e.
        if (imageURL != null && !imageURL.trim().isEmpty()) {
            String string = this.host.context.getString(R.string.photo);
            if (message2 == null || message2.isEmpty()) {
                message2 = string;
            } else {
                message2 = androidx.browser.browseractions.a_2.e(string, ": ", message2);
            }
        }
        String str;
        // Moderators get a fixed string resource as the "from" label; other users get the title
        // shown in the running MessageActivity.
        if (this.host.isModerator) {
            str = this.host.context.getString(R.string.ReplyPrivately_GlobalChat_FromXX);
        } else {
            MessageActivity activity = MessageActivity.instance;
            // Without a live MessageActivity instance there is no title to read, so the click does
            // nothing.
            if (activity == null) {
                return;
            }
            str = activity.binding.titleView.getText().toString();
        }
        Intent intent = new Intent(this.host.context, MessageActivity.class);
        intent.putExtra("userid", senderId);
        intent.putExtra("chatuebersicht_id", chatId);
        intent.putExtra("privatelyReplyingTo", message2);
        intent.putExtra("privatelyReplyingFrom", str);
        this.host.context.startActivity(intent);
        this.host.activity.finish();
    }
}
