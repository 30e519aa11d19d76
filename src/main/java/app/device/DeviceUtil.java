package app.device;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Random;

import app.media.VideoPlayerHelper;

/**
 * The device's display state for the feed, search and post screens, and the shared video stop.
 */
public final class DeviceUtil {

    // Shared source of the small random tilt given to like animations.
    public static Random random;

    private DeviceUtil() {
    }

    /** 1 when the screen shows the dark theme now, else 0. */
    public static int getThemeMode(Context context) {
        // Only the night bits of uiMode count. UI_MODE_NIGHT_UNDEFINED gives 0, the same as NO.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }

    /** Same as getThemeMode: 1 for the dark theme. */
    public static int getMode(Context context) {
        return getThemeMode(context);
    }

    /** Same as getThemeMode: 1 for the dark theme, which keeps the tab colours as they are. */
    public static int getScreenType(Context context) {
        return getThemeMode(context);
    }

    /** Pauses the shared feed player, e.g. when the item in view is no video. */
    public static void stopVideoPlayback() {
        VideoPlayerHelper.pause();
    }
}
