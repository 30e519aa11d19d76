/*
 * Holds one story as a StoryBase subtype: its id, an image URL, the posting user's id, a timestamp
 * and a view count. A no-argument constructor and a setter for every field allow it to be filled
 * field by field.
 */
package app.models;

public final class Story
extends StoryBase {

    private String imageurl;
    private String storyid;
    private String userid;
    /**
     * Typed as Object so it can hold whatever timestamp value is stored. Check its runtime type
     * before doing arithmetic with it.
     */
    private Object timestamp;
    private long views;

    public Story() {}

    /**
     * storyid comes first even though imageurl is declared first. Both are Strings, so swapping
     * them compiles without error.
     */
    public Story(String storyid, String imageurl, String userid, Object timestamp, long views) {
        this.imageurl = imageurl;
        this.storyid = storyid;
        this.userid = userid;
        this.timestamp = timestamp;
        this.views = views;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getStoryid() {
        return storyid;
    }

    public Object getTimestamp() {
        return timestamp;
    }

    public String getUserid() {
        return userid;
    }

    public long getViews() {
        return views;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setStoryid(String storyid) {
        this.storyid = storyid;
    }

    public void setTimestamp(Object timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setViews(long views) {
        this.views = views;
    }
}
