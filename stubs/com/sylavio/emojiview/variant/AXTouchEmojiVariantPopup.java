// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.variant;

import android.view.View;

import com.sylavio.emojiview.listener.OnEmojiActions;

/** The variant popup opened by touch. */
public class AXTouchEmojiVariantPopup extends AXEmojiVariantPopup {
    public AXTouchEmojiVariantPopup(View rootView, OnEmojiActions actions) {
        super(rootView, actions);
    }
}
