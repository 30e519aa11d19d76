/*
 * Collapses a comment longer than ten lines to ten lines and shows a view-more control that
 * expands it fully. It is a Runnable so it can run after layout, because getLineCount returns 0
 * before the text is laid out.
 */
package app.callbacks;

import android.view.View;

public final class ReadMoreRunnable implements Runnable {

    public final CommentAdapter.CommentViewHolder holder;

    public ReadMoreRunnable(CommentAdapter.CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        boolean isTooLong = holder.commentText.getLineCount() > 10;

        if (isTooLong) {
            holder.viewMoreView.setVisibility(View.VISIBLE);
            holder.commentText.setMaxLines(10);
        } else {
            holder.viewMoreView.setVisibility(View.GONE);
        }

        final View.OnClickListener readMoreClick = v -> {
            holder.commentText.setMaxLines(Integer.MAX_VALUE);
            holder.viewMoreView.setVisibility(View.GONE);
        };
        holder.viewMoreView.setOnClickListener(readMoreClick);
        // Only long comments make the text itself clickable; short ones keep whatever click
        // handler they already had.
        if (isTooLong) {
            holder.commentText.setOnClickListener(readMoreClick);
        }
    }

}
