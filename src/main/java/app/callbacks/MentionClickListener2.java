/*
 * On click, opens the adapter's detail view for the row's comment, passing the row's displayed
 * username prefixed with "@".
 */
package app.callbacks;

import android.view.View;

public final class MentionClickListener2 implements View.OnClickListener {
    public final CommentAdapter holder;
    public final CommentAdapter.CommentViewHolder item;

    @Override
    public final void onClick(View it) {
        holder.openCommentDetail(item.comment, "@" + item.usernameView.getText().toString());
    }

    public MentionClickListener2(final CommentAdapter holder, final CommentAdapter.CommentViewHolder item) {
        this.holder = holder;
        this.item = item;
    }
}
