/*
 * Plain holder for a group's ID, a timestamp and a member count, with a getter and setter per
 * field. Unlike the message classes, it stores the timestamp as a long rather than an Object.
 */
package chat.model;

public final class GroupSummary {

    // --- Properties ---
    private String groupID;
    private long timestamp;
    private long memberCount;

    public GroupSummary() {
    }

    public GroupSummary(String groupID, long timestamp, long memberCount) {
        this.groupID = groupID;
        this.timestamp = timestamp;
        this.memberCount = memberCount;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
