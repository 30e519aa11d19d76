/*
 * Forwards a click on a comment row to its adapter's toggleLike with false and the row's holder,
 * so the adapter does all of the like handling.
 */
package app.callbacks;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder holder;

    public DelegatingClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleLike(false, holder);
    }
}
