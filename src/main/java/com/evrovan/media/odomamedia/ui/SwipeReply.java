package com.evrovan.media.odomamedia.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a chat row to the right asks to reply to it; the row springs back instead of being
 * removed.
 */
public class SwipeReply extends ItemTouchHelper.Callback {

    /** What the chat does with a swiped row. */
    public interface SwipeControllerActions {
        void showReplyUI(int position);
    }

    public final Context context;
    public final SwipeControllerActions actions;

    public SwipeReply(Context context, SwipeControllerActions actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag, only right swipes: drag flags 0, swipe flag RIGHT.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The row stays in the list: it is bound again so it slides back into place.
        RecyclerView.Adapter<?> adapter = viewHolder.getBindingAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        // The reply UI is asked for only after the row has been put back.
        actions.showReplyUI(position);
    }
}
