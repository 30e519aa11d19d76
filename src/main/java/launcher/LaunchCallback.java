package launcher;

/**
 * Told after a URL was opened in another app.
 */
public interface LaunchCallback {

    /**
     * No arguments: only the fact of the launch is passed on.
     */
    void onLaunched();
}
