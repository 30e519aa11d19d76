/*
 * Records the latest message of a chat room, identified by a MessageActivity.ChatTarget value, as
 * a LastMessageInfo subtype. Like GroupLastMessage, it redeclares the three last-message fields
 * and overrides every inherited accessor, so only this class's copies are used.
 */
package chat.model;

import com.evrovan.media.odomamedia.messages.MessageActivity;

public final class RoomLastMessage extends LastMessageInfo {

    // --- Properties ---
    private MessageActivity.ChatTarget chatRoom;
    /**
     * These shadow the private LastMessageInfo fields of the same names.
     */
    private String lastMessage;
    private Object lastMessageTimestamp;
    private String lastMessageUID;

    /**
     * Leaves chatRoom null; the GLOBAL fallback applies only in the full constructor.
     */
    public RoomLastMessage() {}

    public RoomLastMessage(String lastMessage, Object lastMessageTimestamp, String lastMessageUID, MessageActivity.ChatTarget chatRoom) {
        this.lastMessage = lastMessage;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.lastMessageUID = lastMessageUID;

        // A null chatRoom is replaced by ChatTarget.GLOBAL, so an object built here never holds
        // null in this field. For example, new RoomLastMessage("hi", ts, uid, null).getChatRoom()
        // returns GLOBAL.
        this.chatRoom = chatRoom;
        if (chatRoom == null) {
            this.chatRoom = MessageActivity.ChatTarget.GLOBAL;
        }
    }

    public MessageActivity.ChatTarget getChatRoom() {
        return chatRoom;
    }

    @Override
    public String getLastMessage() {
        return lastMessage;
    }

    @Override
    public Object getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    @Override
    public String getLastMessageUID() {
        return lastMessageUID;
    }

    /**
     * Stores the value as given, null included, without the constructor's GLOBAL fallback.
     */
    public void setChatRoom(MessageActivity.ChatTarget chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public void setLastMessageTimestamp(Object lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }

    @Override
    public void setLastMessageUID(String lastMessageUID) {
        this.lastMessageUID = lastMessageUID;
    }
}
