package sharing;

/**
 * Hears the result of a share's count query.
 */
public interface ProfileShareListener {

    /**
     * Called with the answer of the share's count query.
     */
    void onResult(PostCountClick result);
}
