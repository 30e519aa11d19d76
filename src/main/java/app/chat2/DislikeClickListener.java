/*
 * On click, reads the current user's dislike entry for a message and hands the result to a
 * DislikeValueListener. That listener gets the adapter, holder, timestamp and message. The
 * reference comes from d_2.a given "ChatInteraction" and "MessageDislikes", then narrowed to the
 * message id and then the current user id. Clicks on the user's own messages do nothing.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class DislikeClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;
    public final long timestamp;

    @Override
    public final void onClick(View view) {
        // users cannot dislike their own messages
        if (!owner.currentUserId.equals(owner.senderIdOf(message))) {
            // This is a single read rather than a lasting listener, so each click triggers exactly
            // one callback.
            android.support.v4.media.session.d_2.a("ChatInteraction", "MessageDislikes").child(message.getMessageID())
                    .child(owner.currentUserId).addListenerForSingleValueEvent(new DislikeValueListener(owner, holder, timestamp, message));
        }
    }

    // Constructor-Parameterzufuhr
    public DislikeClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder holder, ChatNachrichtBasisklasse message, long timestamp) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
        this.timestamp = timestamp;
    }
}
