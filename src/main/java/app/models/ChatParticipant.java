/*
 * Describes one chat participant by uid, with one flag for a temporary mute and one for whether
 * the entry stands for a group.
 */
package app.models;

public final class ChatParticipant {

    private String uid;
    private boolean tempMuted;
    /**
     * The accessors are named isGroup and setGroup, so JavaBean-style tools see a property called
     * group, not isGroup.
     */
    private boolean isGroup;

    public ChatParticipant() {
    }

    public ChatParticipant(String uid, boolean tempMuted, boolean isGroup) {
        this.uid = uid;
        this.tempMuted = tempMuted;
        this.isGroup = isGroup;
    }

    public String getUid() {
        return uid;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public boolean isTempMuted() {
        return tempMuted;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setTempMuted(boolean tempMuted) {
        this.tempMuted = tempMuted;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
