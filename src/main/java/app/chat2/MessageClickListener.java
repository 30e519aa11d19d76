/*
 * Forwards a click on a message to ChatMessageAdapter.toggleLike with the holder, message and
 * timestamp captured when the listener was created.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class MessageClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;
    public final long timestamp;

    @Override
    public final void onClick(View view) {
        // The listener holds only the captured values, so a recycled holder needs a new listener
        // that points at its new message.
        owner.toggleLike(holder, message, timestamp);
    }

    // Constructor-Parameterzufuhr
    public MessageClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder holder, ChatNachrichtBasisklasse message, long timestamp) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
        this.timestamp = timestamp;
    }
}
