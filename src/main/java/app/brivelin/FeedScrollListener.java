/*
 * Refreshes the feed's video and photo previews on every scroll state change. It also calls
 * ActionGate.showVintIfAllowed, with 1 and null, whenever the first completely visible position
 * differs from its value at the previous state change.
 */
package app.brivelin;

import androidx.recyclerview.widget.RecyclerView;

import app.bradevex.ActionGate;
import app.media.FeedScrollHelper;

public final class FeedScrollListener extends RecyclerView.OnScrollListener {
    public final FeedFragment fragment;
    /**
     * Starts at 0, so a first state change with item 0 fully visible does not count as a change.
     */
    public int lastVisiblePosition = 0;

    public FeedScrollListener(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        FeedScrollHelper.updateVideoPreview(
                this.fragment.getContext(),
                this.fragment.binding.postRecyclerView,
                this.fragment.layoutManager,
                this.fragment.feedItems
        );

        FeedScrollHelper.updatePhotoPreview(
                this.fragment.getContext(),
                this.fragment.layoutManager,
                this.fragment.feedItems
        );

        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
        // item is fully visible, and a move to -1 also counts. For example, going from 0 to 1
        // triggers the call, while a later state change that still shows 1 does not.
        int firstVisiblePosition = this.fragment.layoutManager.findFirstCompletelyVisibleItemPosition();
        boolean changed = lastVisiblePosition != firstVisiblePosition;
        if (changed) {
            ActionGate.showVintIfAllowed(this.fragment.getActivity(), 1, null);
        }
        lastVisiblePosition = firstVisiblePosition;
    }
}
