package app.util;

/**
 * Keeps track of when an update was last requested
 */
public final class UpdateTimer {
    /**
     * Timestamp (ms since 01.01.1970) of the last update request
     */
    public static long lastAskedTimestamp = 0;
}
