package immersive;

import android.app.Activity;

/**
 * The full-screen viewers' name for app.display.ImmersiveModeHelper: hides and restores the status and navigation
 * bars; a null activity (a fragment already detached) is ignored.
 */
public final class ImmersiveModeHelper {

    private ImmersiveModeHelper() {
    }

    /**
     * Each method only forwards to app.display.ImmersiveModeHelper and adds no checks of its own.
     */
    public static void enterImmersive(Activity activity) {
        app.display.ImmersiveModeHelper.enable(activity);
    }

    public static void exitImmersive(Activity activity) {
        app.display.ImmersiveModeHelper.disable(activity);
    }

    /**
     * Forwards to applyImmersiveMode, not to enable; the two pairs are separate calls.
     */
    public static void applyImmersive(Activity activity) {
        app.display.ImmersiveModeHelper.applyImmersiveMode(activity);
    }

    public static void clearImmersive(Activity activity) {
        app.display.ImmersiveModeHelper.clearImmersiveMode(activity);
    }
}
