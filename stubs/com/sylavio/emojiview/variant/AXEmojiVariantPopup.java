// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.variant;

import android.view.View;

import com.sylavio.emojiview.listener.OnEmojiActions;

/** A popup offering an emoji's variants; this stand-in has none, so it offers the emoji itself. */
public class AXEmojiVariantPopup {
    protected final View rootView;
    protected final OnEmojiActions actions;

    public AXEmojiVariantPopup(View rootView, OnEmojiActions actions) {
        this.rootView = rootView;
        this.actions = actions;
    }
}
