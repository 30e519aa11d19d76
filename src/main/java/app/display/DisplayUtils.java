package app.display;

import android.content.Context;

import app.settings.FontSizeSettings;

/**
 * Text size for captions and bios: the user's reading size from the settings. Callers keep the
 * last loaded value in the static fields.
 */
public final class DisplayUtils {

    /**
     * Both start at the default size until a caller stores a loaded value.
     */
    public static float scaledTextSize = FontSizeSettings.DEFAULT_TEXT_SIZE;
    public static float cachedTextSize = FontSizeSettings.DEFAULT_TEXT_SIZE;

    private DisplayUtils() {
    }

    public static float computeScaledTextSize(Context context) {
        // Reads the setting again on each call; the static fields are not updated here.
        return FontSizeSettings.loadTextSize(context);
    }

    public static float getTextSize(Context context) {
        return FontSizeSettings.loadTextSize(context);
    }
}
