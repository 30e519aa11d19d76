package app.display;

import android.app.Activity;
import android.view.View;

/**
 * Hides and restores the status and navigation bars of a screen. Every call accepts a null
 * activity (a fragment that is no longer attached) and then does nothing.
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

    public static void enable(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        // ORed into the current flags, so flags set elsewhere on the decor view stay as they are.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | IMMERSIVE_FLAGS);
    }

    public static void disable(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        // Clears only these six flags and keeps the rest.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~IMMERSIVE_FLAGS);
    }

    public static void applyImmersiveMode(Activity activity) {
        // Same as enable.
        enable(activity);
    }

    /**
     * Same as disable.
     */
    public static void clearImmersiveMode(Activity activity) {
        disable(activity);
    }
}
