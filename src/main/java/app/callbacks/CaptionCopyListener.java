/*
 * On a long press, reads the caption text from the held MediaCaption and opens the text options
 * dialog for it in the adapter's activity.
 */
package app.callbacks;

import android.view.View;

import app.models.MediaCaption;

public final class CaptionCopyListener implements View.OnLongClickListener {

    public final CommentAdapter outer;
    public final MediaCaption holder;

    public CaptionCopyListener(CommentAdapter outer, MediaCaption holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override public boolean onLongClick(View view) {
        String text = holder.getCaption();
        TextCopyDialogs.showTextOptions(outer.activity, text);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
