package app.support;

/**
 * Whether the ad SDK's session is running; timeouts only apply while it is.
 */
public final class NsfwClickListener {
    /** Set while the ad SDK runs; stays false while no ad network is started. */
    public static volatile boolean active;

    private NsfwClickListener() {
    }

    public static boolean isActive() {
        // The field is volatile, so a value set on another thread is seen here.
        return active;
    }
}
