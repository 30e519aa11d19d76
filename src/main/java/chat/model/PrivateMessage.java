/*
 * Carries one private chat message as a ChatNachrichtBasisklasse subtype. In place of a sender UID
 * it keeps the boolean isMessageFromUser1. Its other fields match GroupMessage: text, timestamp,
 * reply data, media links, like and dislike counts, edited and forwarded flags, hintCode and eight
 * extra counters. The full constructor fills all fields except the extra counters, which start at
 * zero. toString builds a comma-separated line from eleven of the fields.
 */
package chat.model;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.models.ChatNachrichtBasisklasse;

public final class PrivateMessage extends ChatNachrichtBasisklasse {

    // --- Properties ---

    private String message;
    private Object timestamp;
    private String replyMessage;
    private String imageURL;
    private String messageID;
    private boolean isMessageFromUser1;
    private long countLikes;
    private long countDislikes;
    private boolean edited;
    private boolean forwarded;
    private String replyMessageID; //ID der Nachricht, auf die geantwortet wird
    private String replyMessageFrom; //User, von dem die Nachricht stammt, auf die geantwortet wird
    private String hintCode;
    private String vidURL;
    private String thmbURL;

    // Extra counters
    private long extraCounter3;
    /**
     * extraCounter3 to extraCounter10 are absent from the constructor and stay zero until setE3c
     * to setE10c are called.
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
    public PrivateMessage() {}

    public PrivateMessage(String messageID, String message, Object timestamp, String replyMessage, String imageURL, boolean isMessageFromUser1, long countLikes, long countDislikes, boolean edited, boolean forwarded, String replyMessageID, String replyMessageFrom, String hintCode, String vidURL, String thmbURL) {
        // messageID is the first parameter, and countLikes precedes countDislikes, the reverse of
        // GroupMessage's constructor. Two long arguments swapped at a call site would still
        // compile.
        this.message = message;
        this.timestamp = timestamp;
        this.replyMessage = replyMessage;
        this.imageURL = imageURL;
        this.isMessageFromUser1 = isMessageFromUser1;
        this.messageID = messageID;
        this.countLikes = countLikes;
        this.countDislikes = countDislikes;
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

    @Override
    public boolean isEdited() {
        return edited;
    }

    @Override
    public boolean isForwarded() {
        return forwarded;
    }

    public boolean isMessageFromUser1() {
        return isMessageFromUser1;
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

    public void setMessageFromUser1(boolean messageFromUser1) {
        isMessageFromUser1 = messageFromUser1;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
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
        // The positional specifiers %1$s to %11$s take the arguments in order. Primitives are
        // boxed and printed as text, and null references print as "null". For example, message
        // "hi", timestamp 42, no reply or image, from user 1, ID "m1", 2 likes, 0 dislikes,
        // unedited, not forwarded and null hintCode give "hi, 42, null, null, true, m1, 2, 0,
        // false, false, null". The reply ID and sender, vidURL, thmbURL and the extra counters are
        // not included.
        return String.format(
                "%1$s, %2$s, %3$s, %4$s, %5$s, %6$s, %7$s, %8$s, %9$s, %10$s, %11$s",
                message, timestamp, replyMessage, imageURL, isMessageFromUser1, messageID, countLikes, countDislikes, edited, forwarded, hintCode);
    }

}
