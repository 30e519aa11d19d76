package device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

/**
 * The device's display state and the video setting the home screen reads on start.
 */
public final class DeviceUtil {

    /** Whether videos may play on their own; set by initialize from the autoplay setting. */
    public static boolean enabled;

    private DeviceUtil() {
    }

    /** Reads the autoplay setting (on unless switched off) when the home pages start. */
    public static void initialize(Activity activity) {
        // Read through the application context, so every activity sees the same default
        // preferences.
        enabled = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext())
                .getBoolean("KEY___IST_AUTO_PLAY_AKTIVIERT", true);
    }

    /** 1 when the screen shows the dark theme now, else 0. */
    public static int getNightMode(Context context) {
        // The mask keeps only the night bits of uiMode; both UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED give 0.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? 1 : 0;
    }
}
