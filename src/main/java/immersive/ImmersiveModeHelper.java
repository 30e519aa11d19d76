package immersive;

import android.app.Activity;
import android.view.View;

/**
 * Hides and restores the status and navigation bars of the full-screen viewers. A null activity
 * (a fragment already detached) is ignored.
 */
public final class ImmersiveModeHelper {

    // Bars hidden, content laid out behind them, a swipe shows them for a moment.
    static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private ImmersiveModeHelper() {
    }

    public static void enterImmersive(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE_FLAGS);
    }

    public static void exitImmersive(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~IMMERSIVE_FLAGS);
    }

    public static void applyImmersive(Activity activity) {
        enterImmersive(activity);
    }

    public static void clearImmersive(Activity activity) {
        exitImmersive(activity);
    }
}
