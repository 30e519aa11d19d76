/*
 * Forwards a tap on a comment's like control to CommentAdapter.toggleLike, passing true and the
 * tapped comment's view holder.
 */
package app.callbacks;

import android.view.View;

public final class LikeClickListener implements View.OnClickListener {
    public final CommentAdapter owner;
    public final CommentAdapter.CommentViewHolder comment;

    public LikeClickListener(CommentAdapter o, CommentAdapter.CommentViewHolder x) {
        owner = o;
        comment = x;
    }

    @Override
    public void onClick(View v) {
        owner.toggleLike(true, comment);
    }
}
