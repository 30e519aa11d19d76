package display;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Gives chat text the size chosen in the font size setting.
 */
public final class DisplayUtils {

    public static void applyTextSize(Context context, TextView textView) {
        // The size is taken in sp, so it also scales with the system font size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, app.display.DisplayUtils.getTextSize(context));
    }
}
