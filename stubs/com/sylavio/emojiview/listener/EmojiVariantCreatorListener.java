// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.listener;

import android.view.View;

import com.sylavio.emojiview.variant.AXEmojiVariantPopup;

/** Makes the popup that offers an emoji's variants. */
public interface EmojiVariantCreatorListener {
    AXEmojiVariantPopup create(View rootView, OnEmojiActions actions);
}
