package app.callbacks;

import android.view.View;

/**
 * The reply button: opens the comment detail with a mention of the comment's author prefilled
 * (in reply mode the mention goes straight into the reply box).
 */
public final class ReplyButtonListener implements View.OnClickListener {

    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder holder;

    public ReplyButtonListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Uses the name the row shows at this moment; an empty name gives just "@".
        adapter.openCommentDetail(holder.comment, "@" + holder.usernameView.getText());
    }
}
