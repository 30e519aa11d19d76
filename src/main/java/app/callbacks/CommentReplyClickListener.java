/*
 * On click, opens the detail view for the row's comment with a null mention prefill, so nothing is
 * pre-filled, unlike MentionClickListener in reply mode.
 */
package app.callbacks;

import android.view.View;

public final class CommentReplyClickListener implements View.OnClickListener {

    public final CommentAdapter controller;
    public final CommentAdapter.CommentViewHolder holder;

    public CommentReplyClickListener(CommentAdapter adapter,
                                     CommentAdapter.CommentViewHolder holder) {
        this.controller = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        controller.openCommentDetail(holder.comment, null);
    }
}
