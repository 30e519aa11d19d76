/*
 * As a StoryBase subtype, pairs a story id with a last timestamp held as Object. It is filled
 * either through the constructor or through setters after the no-argument constructor.
 */
package app.models;

public final class StoryView extends StoryBase {
    private Object lastTimestamp;
    private String storyid;

    public StoryView() {}

    /**
     * storyid comes first even though lastTimestamp is declared first.
     */
    public StoryView(String storyid, Object lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
        this.storyid = storyid;
    }

    public Object getLastTimestamp() {
        return lastTimestamp;
    }

    public String getStoryid() {
        return storyid;
    }

    public void setLastTimestamp(Object lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setStoryid(String storyid) {
        this.storyid = storyid;
    }
}
