package app.models;

/**
 * Base of the rows of a profile's post grid: the header, pinned and listed posts, and the empty
 * hints. The grid adapter picks each row's view by the row's class.
 */
public class FeedItem {

    /**
     * Holds nothing itself; the row's class picks its view.
     */
    public FeedItem() {
    }
}
