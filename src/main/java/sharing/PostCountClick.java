package sharing;

/**
 * The answer of a count query for a shared post: the value it counted.
 */
public final class PostCountClick {

    /**
     * The counted value as the query returned it, with no fixed type.
     */
    public Object value;
}
