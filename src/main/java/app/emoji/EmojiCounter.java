package app.emoji;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sylavio.emojiview.view.AXEmojiPopupLayout;

/**
 * Counts the emoji in a text and wires an emoji button to its popup. An emoji is one visible
 * symbol: variation selectors, skin tones, keycaps and zero-width-joined parts belong to the
 * symbol before them, and two regional indicators make one flag.
 */
public final class EmojiCounter {

    private EmojiCounter() {
    }

    // The number of emoji in the text; other characters are not counted.
    public static int count(String text) {
        // A null text has no emoji.
        if (text == null) return 0;
        int count = 0;
        boolean joinNext = false;
        boolean openFlag = false;
        int i = 0;
        while (i < text.length()) {
            // Works on code points, not chars, because most emoji take two chars.
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            // A zero-width joiner makes the next emoji part of the symbol before it.
            if (cp == 0x200D) {
                joinNext = true;
                continue;
            }
            // Modifiers count for nothing and leave the join and flag state unchanged.
            if (isModifier(cp)) continue;
            // Any other character cancels a pending join or an unfinished flag pair.
            if (!isEmoji(cp) && !isKeycapBase(cp, text, i)) {
                joinNext = false;
                openFlag = false;
                continue;
            }
            if (isRegionalIndicator(cp)) {
                // The second indicator of a pair: the flag was already counted at the first.
                if (openFlag) {
                    openFlag = false;
                    continue;
                }
                // A lone indicator counts as one emoji; the next indicator completes its flag
                // without adding a count.
                openFlag = true;
            } else {
                openFlag = false;
            }
            // A joined part adds nothing, so a sequence such as person-ZWJ-laptop counts 1.
            if (joinNext) {
                joinNext = false;
                continue;
            }
            count++;
        }
        return count;
    }

    // True when the text has at least one emoji and nothing else.
    public static boolean isEmojiOnly(String text) {
        // Null or empty text is false, not vacuously true.
        if (text == null || text.isEmpty()) return false;
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            // A digit, '#' or '*' passes only directly before a keycap mark, so "1" on its own is
            // not emoji only.
            if (cp == 0x200D || isModifier(cp) || isEmoji(cp) || isKeycapBase(cp, text, i)) continue;
            return false;
        }
        // Text made only of modifiers or joiners passes the loop but counts 0, so it gives false.
        return count(text) > 0;
    }

    // The post editor: the button opens and closes the emoji popup for the input field.
    public static void setUp(Activity activity, ImageButton button, EditText input, AXEmojiPopupLayout popup, boolean unused) {
        // The last argument is not read.
        button.setOnClickListener(new TogglePopupClick(activity, input, popup));
    }

    // The comments sheet: the same toggle; the stand-in popup takes no theme, so darkTheme has no effect.
    public static void setupEmojiPopup(Activity activity, ImageButton button, EditText input, AXEmojiPopupLayout popup, boolean darkTheme) {
        button.setOnClickListener(new TogglePopupClick(activity, input, popup));
    }

    static boolean isEmoji(int cp) {
        // These are block ranges, not a list of single emoji, so every code point in a range
        // counts.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B05 && cp <= 0x2B55)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2194 && cp <= 0x21AA)
                || (cp >= 0x25AA && cp <= 0x25FE)
                || cp == 0x2934 || cp == 0x2935 || cp == 0x3030 || cp == 0x303D
                || cp == 0x3297 || cp == 0x3299 || cp == 0x00A9 || cp == 0x00AE
                || cp == 0x203C || cp == 0x2049 || cp == 0x2122 || cp == 0x2139 || cp == 0x24C2;
    }

    // Parts that only change the symbol before them.
    static boolean isModifier(int cp) {
        return cp == 0xFE0F || cp == 0xFE0E || cp == 0x20E3 || (cp >= 0x1F3FB && cp <= 0x1F3FF)
                || (cp >= 0xE0020 && cp <= 0xE007F);
    }

    static boolean isRegionalIndicator(int cp) {
        return cp >= 0x1F1E6 && cp <= 0x1F1FF;
    }

    // '#', '*' or a digit followed by the keycap mark (with or without a variation selector).
    static boolean isKeycapBase(int cp, String text, int next) {
        // A keycap needs U+20E3 right after the base, or U+FE0F followed by U+20E3.
        if (cp != '#' && cp != '*' && (cp < '0' || cp > '9')) return false;
        if (next < text.length() && text.charAt(next) == '\u20E3') return true;
        return next + 1 < text.length() && text.charAt(next) == '\uFE0F' && text.charAt(next + 1) == '\u20E3';
    }

    /**
     * Shows the popup in place of the keyboard, or closes it and brings the keyboard back.
     */
    public static final class TogglePopupClick implements View.OnClickListener {
        public final Activity activity;
        public final EditText input;
        public final AXEmojiPopupLayout popup;

        public TogglePopupClick(Activity activity, EditText input, AXEmojiPopupLayout popup) {
            this.activity = activity;
            this.input = input;
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            // imm may be null; the popup still toggles, just without the keyboard change.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (popup.isShowing()) {
                popup.dismiss();
                input.requestFocus();
                if (imm != null) imm.showSoftInput(input, 0);
            } else {
                // The keyboard is hidden before the popup shows, so the two are never on screen
                // together.
                if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                popup.setVisibility(View.VISIBLE);
            }
        }
    }
}
