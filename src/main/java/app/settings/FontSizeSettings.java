package app.settings;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The reading text size (sp) the user chose, stored in the default preferences. Adapters copy
 * the loaded value into textSize when they bind a row.
 */
public final class FontSizeSettings {

    public static final String KEY_TEXT_SIZE = "KEY___TEXT_SIZE_SP";
    public static final int DEFAULT_TEXT_SIZE = 16;

    public static float textSize = DEFAULT_TEXT_SIZE;

    private FontSizeSettings() {
    }

    /**
     * Stored as an int, so the size is a whole sp value; 16 applies until one is chosen. textSize
     * is not updated here.
     */
    public static float loadTextSize(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }
}
