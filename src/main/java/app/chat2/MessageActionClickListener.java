/*
 * Click listener that resolves the message's sender through the adapter's senderIdOf and passes
 * that ID with the adapter's activity to UserBlocker.blockUser, giving false and null as the
 * remaining arguments.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

import app.database.UserBlocker;

/** Blocks the message's sender. */
public final class MessageActionClickListener implements View.OnClickListener {

    public final ChatMessageAdapter holder;
    public final ChatNachrichtBasisklasse message;

    public MessageActionClickListener(ChatMessageAdapter holder, ChatNachrichtBasisklasse message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        String senderId = holder.senderIdOf(message);
        UserBlocker.blockUser(holder.activity, senderId, false, null);
    }
}
