// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.listener;

import android.widget.EditText;

import com.sylavio.emojiview.emoji.Emoji;

/** Puts a chosen emoji into an edit text. */
public interface EditTextInputListener {
    void input(EditText editText, Emoji emoji);
}
