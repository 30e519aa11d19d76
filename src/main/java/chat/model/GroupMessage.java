/*
 * Carries one group chat message as a ChatNachrichtBasisklasse subtype: text, timestamp, reply
 * data, image and video links, sender UID, like and dislike counts, edited and forwarded flags,
 * hintCode and eight extra counters. Most accessors carry @Override, so code holding the base type
 * reads and writes these fields through them. The full constructor fills every field except the
 * extra counters. Those start at zero and change only through setE3c to setE10c.
 */
package chat.model;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class GroupMessage extends ChatNachrichtBasisklasse {

    // --- Properties ---
    private String message;
    /**
     * Declared as Object, so the class takes whatever timestamp representation the caller
     * supplies. Nothing here converts or checks it.
     */
    private Object timestamp;
    private String replyMessage;
    private String imageURL;
    private String vidURL;
    private String thmbURL;
    private String senderUID;
    private String messageID;
    /**
     * Both counts are long and are replaced wholesale by their setters; no incrementing happens in
     * this class.
     */
    private long countDislikes;
    private long countLikes;
    private boolean edited;
    private boolean forwarded;
    private String replyMessageID; //ID der Nachricht, auf die geantwortet wird
    private String replyMessageFrom; //User, von dem die Nachricht stammt, auf die geantwortet wird
    private String hintCode;

    // Extra counters
    private long extraCounter3;
    /**
     * Like extraCounter3 above, these are not constructor parameters. They stay zero until the
     * matching setter runs: setE5c(7) makes getE5c() return 7.
     */
    private long extraCounter4;
    private long extraCounter5;
    private long extraCounter6;
    private long extraCounter7;
    private long extraCounter8;
    private long extraCounter9;
    private long extraCounter10;

    /**
     * Leaves every field at its default: null strings and timestamp, zero counts, false flags.
     */
    public GroupMessage() {}

    // countDislikes is stored by this constructor
    public GroupMessage(String messageID, String message, Object timestamp, String replyMessage, String imageURL, String senderUID, long countDislikes, long countLikes, boolean edited, boolean forwarded, String replyMessageID, String replyMessageFrom, String hintCode, String vidURL, String thmbURL) {
        // countDislikes from the arguments is assigned along with the other fields.
        this.message = message;
        // Parameter order differs from field order. messageID comes first, and countDislikes
        // precedes countLikes, the reverse of PrivateMessage's constructor. vidURL and thmbURL
        // come last.
        this.timestamp = timestamp;
        this.replyMessage = replyMessage;
        this.imageURL = imageURL;
        this.senderUID = senderUID;
        this.messageID = messageID;
        this.countDislikes = countDislikes;
        this.countLikes = countLikes;
        this.edited = edited;
        this.forwarded = forwarded;
        this.replyMessageID = replyMessageID;
        this.replyMessageFrom = replyMessageFrom;
        this.hintCode = hintCode;
        this.vidURL = vidURL;
        this.thmbURL = thmbURL;
    }

    @Override
    public long getCountDislikes() {
        return countDislikes;
    }

    @Override
    public long getCountLikes() {
        return countLikes;
    }

    /**
     * Each getEnc and setEnc pair maps to the extraCounter field with the same number, 3 through
     * 10.
     */
    @Override
    public long getE3c() {
        return extraCounter3;
    }

    @Override
    public long getE4c() {
        return extraCounter4;
    }

    @Override
    public long getE5c() {
        return extraCounter5;
    }

    @Override
    public long getE6c() {
        return extraCounter6;
    }

    @Override
    public long getE7c() {
        return extraCounter7;
    }

    @Override
    public long getE8c() {
        return extraCounter8;
    }

    @Override
    public long getE9c() {
        return extraCounter9;
    }

    @Override
    public long getE10c() {
        return extraCounter10;
    }

    @Override
    public String getHintCode() { return hintCode; }

    @Override
    public String getImageURL() {
        return imageURL;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMessageID() {
        return messageID;
    }

    @Override
    public String getThmbURL() {
        return thmbURL;
    }

    @Override
    public String getVidURL() {
        return vidURL;
    }

    @Override
    public Object getTimestamp() {
        return timestamp;
    }

    @Override
    public String getReplyMessage() {
        return replyMessage;
    }

    @Override
    public String getReplyMessageFrom() {
        return replyMessageFrom;
    }

    @Override
    public String getReplyMessageID() {
        return replyMessageID;
    }

    public String getSenderUID() { return senderUID; }

    @Override
    public boolean isEdited() {
        return edited;
    }

    @Override
    public boolean isForwarded() {
        return forwarded;
    }

    @Override
    public void setCountDislikes(long countDislikes) {
        this.countDislikes = countDislikes;
    }

    @Override
    public void setCountLikes(long countLikes) {
        this.countLikes = countLikes;
    }

    @Override
    public void setE3c(long e3c) {
        this.extraCounter3 = e3c;
    }

    @Override
    public void setE4c(long e4c) {
        this.extraCounter4 = e4c;
    }

    @Override
    public void setE5c(long e5c) {
        this.extraCounter5 = e5c;
    }

    @Override
    public void setE6c(long e6c) {
        this.extraCounter6 = e6c;
    }

    @Override
    public void setE7c(long e7c) {
        this.extraCounter7 = e7c;
    }

    @Override
    public void setE8c(long e8c) {
        this.extraCounter8 = e8c;
    }

    @Override
    public void setE9c(long e9c) {
        this.extraCounter9 = e9c;
    }

    @Override
    public void setE10c(long e10c) {
        this.extraCounter10 = e10c;
    }

    @Override
    public void setHintCode(String hintCode) {
        this.hintCode = hintCode;
    }

    @Override
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    @Override
    public void setThmbURL(String thmbURL) {
        this.thmbURL = thmbURL;
    }

    @Override
    public void setVidURL(String vidURL) {
        this.vidURL = vidURL;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }

    @Override
    public void setReplyMessageFrom(String replyMessageFrom) {
        this.replyMessageFrom = replyMessageFrom;
    }

    @Override
    public void setReplyMessageID(String replyMessageID) {
        this.replyMessageID = replyMessageID;
    }

    public void setSenderUID(String senderUID) { this.senderUID = senderUID; }

    @Override
    public void setEdited(boolean edit) {
        this.edited = edit;
    }

    @Override
    public void setForwarded(boolean forward) {
        this.forwarded = forward;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns only the message text, so string concatenation or logging of this object shows
        // none of the other fields.
        return message;
    }
}
