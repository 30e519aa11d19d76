package app.reports;

/**
 * The single shared instance the report sorting takes before comparing two reports; it holds no
 * state.
 */
public final class GlobalChatCheckListener {
    /**
     * Made once with the class; the private constructor prevents any other instance.
     */
    public static final GlobalChatCheckListener INSTANCE = new GlobalChatCheckListener();

    private GlobalChatCheckListener() {
    }
}
