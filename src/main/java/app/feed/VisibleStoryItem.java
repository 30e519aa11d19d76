package app.feed;

/**
 * Feed page holder whose isVisible() is always true.
 */
public class VisibleStoryItem extends FeedPageHolder {

    /**
     * Always true for this holder type.
     */
    @Override
    public final boolean showsNsfw() {
        return true;
    }
}
