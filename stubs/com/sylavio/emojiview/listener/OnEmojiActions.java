// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.listener;

import android.view.View;

import com.sylavio.emojiview.emoji.Emoji;

/** Hears an emoji picked from a view of the keyboard. */
public interface OnEmojiActions {
    void onClick(View view, Emoji emoji, boolean fromRecent, boolean fromVariant);
}
