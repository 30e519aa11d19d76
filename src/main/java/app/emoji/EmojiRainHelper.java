package app.emoji;

import android.app.Activity;

import com.luolc.emojirain.EmojiRainLayout;

import app.ui.text.TextDrawable;

/**
 * Lets the emoji of a tapped emoji-only text rain down over the screen.
 */
public final class EmojiRainHelper {
    /** Emoji dropped per round. */
    public static final int PER_ROUND = 6;

    private EmojiRainHelper() {
    }

    public static void show(Activity activity, String emoji, EmojiRainLayout layout) {
        // Nothing shows without an activity, a layout or some visible text; a whitespace-only
        // emoji string returns here too.
        if (activity == null || layout == null || emoji == null || emoji.trim().isEmpty()) {
            return;
        }
        // Only this text rains, not what an earlier rain left in the layout.
        layout.i.clear();
        layout.i.add(new TextDrawable(activity.getResources(), emoji.trim()));
        // PER_ROUND sets how many drops fall each round.
        layout.setPer(PER_ROUND);
        layout.b();
    }
}
