/*
 * Records the latest message of a group, keyed by groupID, as a LastMessageInfo subtype. It
 * redeclares the three last-message fields and overrides every inherited getter and setter to use
 * its own copies. As a result, the superclass fields stay at their defaults and all access goes
 * through this class's fields.
 */
package chat.model;

public final class GroupLastMessage extends LastMessageInfo {

    // --- Properties ---
    private String groupID;
    /**
     * These shadow the private LastMessageInfo fields of the same names.
     */
    private String lastMessage;
    private Object lastMessageTimestamp;
    private String lastMessageUID;

    public GroupLastMessage() {}

    /**
     * Only the implicit no-arg super() runs, so the values land solely in this class's fields.
     */
    public GroupLastMessage(String groupID, String lastMessage, Object lastMessageTimestamp, String lastMessageUID) {
        this.groupID = groupID;
        this.lastMessage = lastMessage;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.lastMessageUID = lastMessageUID;
    }

    public String getGroupID() {
        return groupID;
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

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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
