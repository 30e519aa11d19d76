package com.evrovan.media.odomamedia.models;

/**
 * A chat message, private or group: what the chat screens read and change on either kind. Each
 * subclass holds the values in its own fields, which the database maps through these getters and
 * setters, so subclasses keep a no-argument constructor.
 */
public abstract class ChatNachrichtBasisklasse extends ChatBasisklasse {

    /**
     * Subclasses call this from their no-argument constructors, which the database needs in order
     * to build them.
     */
    public ChatNachrichtBasisklasse() {
    }

    /**
     * This type gives no setter for the id; only a subclass can set it.
     */
    public abstract String getMessageID();

    public abstract String getMessage();

    public abstract void setMessage(String message);

    /** A stored time value, or the server-time placeholder until the write is confirmed. */
    public abstract Object getTimestamp();

    public abstract String getImageURL();

    public abstract void setImageURL(String imageURL);

    public abstract String getVidURL();

    public abstract void setVidURL(String vidURL);

    public abstract String getThmbURL();

    public abstract void setThmbURL(String thmbURL);

    public abstract String getReplyMessage();

    public abstract void setReplyMessage(String replyMessage);

    public abstract String getReplyMessageID();

    public abstract void setReplyMessageID(String replyMessageID);

    public abstract String getReplyMessageFrom();

    public abstract void setReplyMessageFrom(String replyMessageFrom);

    public abstract String getHintCode();

    public abstract void setHintCode(String hintCode);

    /**
     * The likes and dislikes counts are longs, like the spare counters below.
     */
    public abstract long getCountLikes();

    public abstract void setCountLikes(long countLikes);

    public abstract long getCountDislikes();

    public abstract void setCountDislikes(long countDislikes);

    /**
     * The boolean getters use the "is" prefix, so the database maps them as the properties
     * "edited" and "forwarded".
     */
    public abstract boolean isEdited();

    public abstract void setEdited(boolean edited);

    public abstract boolean isForwarded();

    public abstract void setForwarded(boolean forwarded);

    // Spare counters kept with every message.

    public abstract long getE3c();

    public abstract void setE3c(long e3c);

    public abstract long getE4c();

    public abstract void setE4c(long e4c);

    public abstract long getE5c();

    public abstract void setE5c(long e5c);

    public abstract long getE6c();

    public abstract void setE6c(long e6c);

    public abstract long getE7c();

    public abstract void setE7c(long e7c);

    public abstract long getE8c();

    public abstract void setE8c(long e8c);

    public abstract long getE9c();

    public abstract void setE9c(long e9c);

    public abstract long getE10c();

    public abstract void setE10c(long e10c);
}
