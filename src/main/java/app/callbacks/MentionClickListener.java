/*
 * On click, opens the comment detail for the row. In reply mode it pre-fills "@" plus the username
 * shown in the row; otherwise the prefill is null.
 */
package app.callbacks;

import android.view.View;

public final class MentionClickListener implements View.OnClickListener {

    public final CommentAdapter controller;
    public final CommentAdapter.CommentViewHolder holder;

    public MentionClickListener(CommentAdapter adapter,
                                CommentAdapter.CommentViewHolder holder) {
        this.controller = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String mentionPrefill = controller.isReplyMode
                ? "@" + holder.usernameView.getText().toString()
                : null;
        controller.openCommentDetail(holder.comment, mentionPrefill);
    }
}
