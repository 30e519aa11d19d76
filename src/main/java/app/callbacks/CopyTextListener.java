/*
 * On a long press, if the bound comment has visible text, gives a short vibration and opens the
 * text options dialog for that text.
 */
package app.callbacks;

import android.view.View;

public final class CopyTextListener implements View.OnLongClickListener {

    public final CommentAdapter outer;
    public final CommentAdapter.CommentViewHolder holder;

    public CopyTextListener(CommentAdapter outer, CommentAdapter.CommentViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override public boolean onLongClick(View view) {
        String text = holder.comment.getText();
        // Null or whitespace-only text gives no vibration and no dialog, but the press is still
        // consumed.
        if (text != null && !text.trim().isEmpty()) {
            VibrationHelper.vibrateShort(outer.activity);
            TextCopyDialogs.showTextOptions(outer.activity, text);
        }
        return true;
    }
}
