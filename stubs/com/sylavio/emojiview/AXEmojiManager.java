// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.sylavio.emojiview.emoji.Emoji;
import com.sylavio.emojiview.listener.OnEmojiActions;
import com.sylavio.emojiview.variant.AXEmojiVariantPopup;

/** The keyboard's defaults: how variant popups are made and how an emoji is typed. */
public final class AXEmojiManager {
    private AXEmojiManager() {
    }

    /** The default variant popup. */
    public static AXEmojiVariantPopup c(View rootView, OnEmojiActions actions) {
        return new AXEmojiVariantPopup(rootView, actions);
    }

    /** Types the emoji into the edit text, replacing the selection. */
    public static void d(EditText editText, Emoji emoji) {
        if (editText == null || emoji == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        text.replace(start, end, emoji.getUnicode());
    }
}
