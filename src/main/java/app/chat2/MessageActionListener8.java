/*
 * Handles a tap on a reaction control by asking the message adapter to toggle reaction number 8
 * for the stored message, holder and message ID.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class MessageActionListener8 implements View.OnClickListener {
    public final ChatMessageAdapter adapter;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;
    public final long messageId;

    public MessageActionListener8(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder holder,
                                  ChatNachrichtBasisklasse message, long messageId) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.messageId = messageId;
    }

    @Override
    public void onClick(View v) {
        // Of the five reaction listeners, this one passes the constant 8. All other arguments are
        // the captured fields.
        adapter.toggleEmojiReaction(holder, message, messageId, 8);
    }
}
