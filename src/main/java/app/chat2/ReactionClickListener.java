/*
 * Forwards a click to ChatMessageAdapter.toggleEmojiReaction with reaction code 3, together with
 * the holder, message and timestamp captured when the listener was created.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class ReactionClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;
    public final long timestamp;
    @Override
    public final void onClick(View view) {
        // This differs from LikeClickListener only in this code, 3 instead of 4, so the adapter
        // method receives both values.
        owner.toggleEmojiReaction(holder, message, timestamp, 3L);
    }

    // Constructor-Parameterzufuhr
    public ReactionClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder holder, ChatNachrichtBasisklasse message, long timestamp) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
        this.timestamp = timestamp;
    }
}
