/*
 * Forwards a click to ChatMessageAdapter.toggleEmojiReaction with reaction code 4, together with
 * the holder, message and timestamp captured when the listener was created.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class LikeClickListener implements View.OnClickListener {
    public final ChatMessageAdapter owner;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;
    public final long timestamp;

    @Override
    public final void onClick(View view) {
        // ReactionClickListener calls the same method with 3, so this number alone tells the two
        // reactions apart.
        owner.toggleEmojiReaction(holder, message, timestamp, 4L);
    }

    // Constructor-Parameterzufuhr
    public LikeClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder holder, ChatNachrichtBasisklasse message, long timestamp) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
        this.timestamp = timestamp;
    }
}
