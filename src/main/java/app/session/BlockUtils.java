package app.session;

/**
 * Preference keys that the For You feed and the followed-users feed keep apart.
 */
public final class BlockUtils {
    private BlockUtils() {
    }

    /** The key as it is for the For You feed, and with a suffix for the other feed. */
    public static String keyFor(boolean forYou, String key) {
        // Only the followed-users feed gets the suffix, so For You keys stay as given.
        return forYou ? key : key + "_FOLLOWING";
    }
}
