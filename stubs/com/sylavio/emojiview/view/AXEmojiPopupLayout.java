// Stand-in for the AXEmojiView emoji keyboard (not served here): emoji typed as plain Unicode text.
package com.sylavio.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The area below the input where the emoji keyboard shows; shown while visible. */
public class AXEmojiPopupLayout extends FrameLayout {
    public AXEmojiPopupLayout(Context context) {
        super(context);
    }

    public AXEmojiPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AXEmojiPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE && getChildCount() > 0;
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }
}
