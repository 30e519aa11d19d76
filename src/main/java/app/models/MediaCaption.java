/*
 * Pairs a user id with a caption text as a CommentItem subtype. There is no no-argument
 * constructor, so both values must be supplied when the object is created.
 */
package app.models;

public final class MediaCaption
extends CommentItem {

    private String userID;
    private String caption;

    public MediaCaption(String userID, String caption) {
        this.userID = userID;
        this.caption = caption;
    }

    public String getCaption() {
        return caption;
    }

    public String getUserID() {
        return userID;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
