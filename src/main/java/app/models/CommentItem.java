package app.models;

/**
 * Base of the rows of a comment list: comments and the post's caption shown above them. The
 * comment adapter picks each row's view by the row's class.
 */
public class CommentItem {

    /**
     * Holds nothing itself; only the subclass's class tells rows apart.
     */
    public CommentItem() {
    }
}
