// Stand-in for the AXEmojiView emoji keyboard's helpers (not served here): places a popup.
package com.sylavio.emojiview.utils;

import android.graphics.Point;
import android.widget.PopupWindow;

public final class Utils {

    private Utils() {
    }

    /** Moves the shown popup to the point, keeping its size. */
    public static void a(PopupWindow popup, Point location) {
        popup.update(location.x, location.y, -1, -1);
    }
}
