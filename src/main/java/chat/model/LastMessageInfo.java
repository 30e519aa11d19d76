/*
 * Base type holding a last message's text, timestamp and UID as a ChatItem subtype.
 * GroupLastMessage and RoomLastMessage override every getter and setter here and keep their own
 * fields. Their constructors call only the implicit no-arg super(), so for those subtypes the
 * fields below are never written and are used only by direct instances of this class.
 */
package chat.model;

public class LastMessageInfo extends ChatItem {

    // --- Properties ---

    private String lastMessage;
    /**
     * Typed as Object, so any timestamp representation is accepted without conversion.
     */
    private Object lastMessageTimestamp;
    private String lastMessageUID;

    public LastMessageInfo() {}

    public LastMessageInfo(String lastMessage, Object lastMessageTimestamp, String lastMessageUID) {
        this.lastMessage = lastMessage;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.lastMessageUID = lastMessageUID;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Object getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public String getLastMessageUID() {
        return lastMessageUID;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTimestamp(Object lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    public void setLastMessageUID(String lastMessageUID) {
        this.lastMessageUID = lastMessageUID;
    }
}
