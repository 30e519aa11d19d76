/*
 * Mutable data holder for one photo or video entry: text, location, a user id, media paths,
 * engagement counters, a timestamp and an edit flag, with a getter and setter for each field.
 * Instances are built either empty and filled through setters or all at once through the
 * sixteen-argument constructor. No accessor validates or converts its value.
 */
package app.models;

public final class Photo extends EmptyBase {

    private String caption, location, userID, imagePath, videoPath, videoThumbnail, captionShort, rePostID, ffurl;
    private String photoID;
    /**
     * With the no-argument constructor these counters and negativetimestamp start at 0.
     */
    private long likeCount, shareCount, negativetimestamp;
    private long commentCount;
    /**
     * Declared as Object so it can hold a value of any type; getTimestamp returns it unconverted,
     * so callers must cast it themselves.
     */
    private Object timestamp;
    private boolean wasEdited;

    /**
     * Leaves every String and the timestamp null, every long 0 and wasEdited false until setters
     * run.
     */
    public Photo() {
    }

    /**
     * Parameter order differs from the field declarations: timestamp sits between imagePath and
     * likeCount, and commentCount comes before shareCount, so positional calls must follow this
     * signature exactly; for example (id, cap, loc, uid, img, ts, 5, 2, 1, ...) sets likeCount 5,
     * commentCount 2 and shareCount 1.
     */
    public Photo(String photoID, String caption, String location, String userID, String imagePath, Object timestamp,
                 long likeCount, long commentCount, long shareCount, boolean wasEdited,
                 long negativetimestamp, String videoPath, String videoThumbnail, String captionShort, String rePostID, String ffurl) {
        this.photoID = photoID;
        this.caption = caption;
        this.location = location;
        this.negativetimestamp = negativetimestamp;
        this.userID = userID;
        this.imagePath = imagePath;
        this.timestamp = timestamp;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.commentCount = commentCount;
        this.wasEdited = wasEdited;
        this.videoPath = videoPath;
        this.videoThumbnail = videoThumbnail;
        this.captionShort = captionShort;
        this.rePostID = rePostID;
        this.ffurl = ffurl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getRePostID() {
        return rePostID;
    }

    public void setRePostID(String rePostID) {
        this.rePostID = rePostID;
    }

    public String getFfurl() {
        return ffurl;
    }

    public void setFfurl(String ffurl) {
        this.ffurl = ffurl;
    }

    public String getCaptionShort() {
        return captionShort;
    }

    public void setCaptionShort(String captionShort) {
        this.captionShort = captionShort;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * Counter setters accept any long, including negative values, without checks.
     */
    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * negativetimestamp is stored independently of timestamp; nothing here derives one from the
     * other.
     */
    public long getNegativetimestamp() {
        return negativetimestamp;
    }

    public void setNegativetimestamp(long negativetimestamp) {
        this.negativetimestamp = negativetimestamp;
    }

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public boolean isWasEdited() {
        return wasEdited;
    }

    public void setWasEdited(boolean wasEdited) {
        this.wasEdited = wasEdited;
    }

}
