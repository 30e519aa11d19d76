package app.feed;

/**
 * Feed page holder whose isVisible() is always false.
 */
public class HiddenStoryItem extends FeedPageHolder {

    /**
     * Always false for this holder type.
     */
    @Override
    public final boolean showsNsfw() {
        return false;
    }
}
