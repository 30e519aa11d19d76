package app.support;

/**
 * Gives how long a network operation may take, in milliseconds.
 */
public interface ChatMessageAdapter {

    /**
     * The limit in milliseconds for one network operation.
     */
    long getTimeout();
}
