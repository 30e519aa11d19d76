package app.models;

/**
 * A grid row for one post, named by its id; the post itself is looked up by that id.
 */
public final class PinnedItem extends FeedItem {

    private final String postID;

    public PinnedItem(String postID) {
        // Only the id is kept, and it never changes; another post needs a new item.
        this.postID = postID;
    }

    public String getPostID() {
        return postID;
    }
}
