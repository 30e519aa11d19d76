package app.playback;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Keeps the screen on while a video plays or buffers, and lets it sleep again once playback stops.
 */
public final class PlaybackActivityHelper {

    private PlaybackActivityHelper() {
    }

    public static void onPlaybackActive(final Activity activity) {
        if (activity != null) {
            // A null activity is ignored; the flag applies only to this activity's window.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void onPlaybackInactive(final Activity activity) {
        if (activity != null) {
            // Clearing a flag that is not set causes no change, so a second call is harmless.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
