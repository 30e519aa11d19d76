/*
 * Click handler that toggles an emoji reaction on a chat message by calling the adapter's
 * toggleEmojiReaction with the holder, message, message id and the fixed value 10L.
 */
package app.chat2;

import android.view.View;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class MediaClickListener implements View.OnClickListener {

    public final ChatMessageAdapter adapter;
    public final ChatMessageAdapter.MessageViewHolder holder;
    public final ChatNachrichtBasisklasse message;
    public final long messageId;

    public MediaClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.MessageViewHolder holder, ChatNachrichtBasisklasse message, long messageId) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(View view) {
        adapter.toggleEmojiReaction(holder, message, messageId, 10L);
    }
}
