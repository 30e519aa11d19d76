/*
 * Holds one comment as a CommentItem subtype: its id, text, author id, timestamp, and like,
 * dislike and reply counters. Every value is stored exactly as given. Nothing here checks the
 * counters against each other or rejects negative numbers.
 */
package app.models;

public final class Comment
extends CommentItem {

    private String commentID;
    private String text;
    private String userID;
    /**
     * Typed as Object, so it can hold any timestamp representation. Callers must check its runtime
     * type before treating it as a number.
     */
    private Object timestamp;
    private long likeCount;
    /**
     * Read through isLikedByCr. Together with setLikedByCr, this exposes a bean property named
     * likedByCr.
     */
    private boolean likedByCr;
    private long replyCount;
    private long dislikeCount;

    /**
     * The arguments follow field declaration order, with the boolean likedByCr between likeCount
     * and replyCount. Swapping two of the long counters still compiles, so positional calls must
     * match this order exactly.
     */
    public Comment(String commentID, String text, String userID, Object timestamp, long likeCount, boolean likedByCr, long replyCount, long dislikeCount) {
        this.commentID = commentID;
        this.text = text;
        this.userID = userID;
        this.timestamp = timestamp;
        this.likeCount = likeCount;
        this.likedByCr = likedByCr;
        this.replyCount = replyCount;
        this.dislikeCount = dislikeCount;
    }

    /**
     * Leaves the strings and the timestamp null, the counters zero and the flag false, so that
     * code can fill the object through its setters.
     */
    public Comment() {
    }

    public String getCommentID() {
        return commentID;
    }

    public long getDislikeCount() {
        return dislikeCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public String getText() {
        return text;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isLikedByCr() {
        return likedByCr;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public void setDislikeCount(long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikedByCr(boolean likedByCr) {
        this.likedByCr = likedByCr;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
