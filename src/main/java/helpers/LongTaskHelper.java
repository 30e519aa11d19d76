package helpers;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Readies a screen for a task that runs for minutes in front of the user.
 */
public final class LongTaskHelper {

    private LongTaskHelper() {
    }

    /** Keeps the screen on, so the device does not sleep while the task's workers run. */
    public static void prepare(Activity activity) {
        // The flag holds while this window is shown, until it is cleared with clearFlags.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
