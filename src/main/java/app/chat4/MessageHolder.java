package app.chat4;

import java.util.ArrayList;

import app.chat2.ChatMessageAdapter;

/**
 * Holder for chat messages. Used to pass through messages and source chat adapter
 */
public final class MessageHolder {
    /**
     * This is the adapter that created the holder, kept so the receiver can reach back to it.
     */
    public ChatMessageAdapter source;
    /**
     * A raw list, so it accepts any element type without compile-time checks.
     */
    public ArrayList items;

    public MessageHolder(ChatMessageAdapter callFromAdapter) {
        items = new ArrayList();
        source = callFromAdapter;
    }
}
