/*
 * Bridges feed-page loading to the screen: each Firestore document that arrives starts one
 * Realtime Database read, handled by PhotoLoadListener, and the load hooks show or hide the
 * progress, top, bottom and empty views. onLoadStarted must run before the per-document reads,
 * because it zeroes loadGeneration and copies the current feed into previousItems.
 * PhotoLoadListener then uses pendingItems, loadGeneration and previousItems to decide when the
 * whole batch has finished and to diff the adapter in one step.
 */
package app.brivelin;

import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;

import app.blocking.BlockUtils;
import app.comments.PostBinder;
import app.feed.FeedLoadListener;
import app.media.VideoPlayerHelper;
import app.models.EmptyBase;

/**
 * Callbacks for the feed data listener.
 */
public final class BriveLinCallbacks extends FeedLoadListener {

    public final FeedFragment fragment;
    /**
     * Count of finished per-document reads since the last onLoadStarted; each PhotoLoadListener
     * increments it, and the read that brings it up to its requestId applies the batch.
     */
    public int loadGeneration = 0;
    /**
     * Photos fetched but not yet shown; PhotoLoadListener appends them to the feed and clears this
     * list once the batch is applied.
     */
    public ArrayList pendingItems;
    /**
     * Copy of feedItems taken at load start, used as the other list in the DiffUtil comparison
     * once the batch is applied.
     */
    public ArrayList previousItems;

    public BriveLinCallbacks(FeedFragment fragment) {
        pendingItems = new ArrayList();
        this.fragment = fragment;
    }

    @Override
    public final void onBeforeDocumentAdded() {
    }

    @Override
    public final void onNoResults() {
    }

    @Override
    public final String keyFor(String iPostID) {
        // Posts are keyed by their ID unchanged.
        return iPostID;
    }

    @Override
    public final void onDocumentAdded(long requestId, DocumentSnapshot documentSnapshot, boolean refreshing) {
        // Realtime Database lookup to find current state of photo
        String group = documentSnapshot.getId();
        // One single-value read per document, keyed by the document ID; requestId travels with the
        // listener so it can tell whether its completion finishes the batch.
        android.support.v4.media.session.d_2.a("Photo", group)
                .addListenerForSingleValueEvent(new PhotoLoadListener(this, documentSnapshot, group, requestId, refreshing));
    }

    @Override
    public final void onLoadStarted(boolean refreshing) {
        // Resetting here makes each load count its completions from zero again.
        loadGeneration = 0;
        // A new list rather than a reference, so later addAll calls on feedItems leave this
        // snapshot unchanged for the diff.
        previousItems = new ArrayList<EmptyBase>(fragment.feedItems);

        PostBinder.clearUsernameCache();
        VideoPlayerHelper.reset();

        // A pull-to-refresh already shows its own spinner, so no extra indicator is shown in that
        // case.
        if (!fragment.binding.swipeRefreshLayout.isRefreshing()) {

            if (fragment.feedItems.isEmpty()) {
                //first initial load - show progress bar
                fragment.binding.progressBar.setVisibility(View.VISIBLE);

            } else {
                //swipe to top load - show top load view
                fragment.binding.topLoadView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onBeforeLoad() {
        BlockUtils.syncBlocked(fragment.getContext(), false);
    }

    @Override
    public final void onLoadFailed() {
        if (fragment.getActivity() != null)
            ToastUsus.showError(fragment.getActivity());
    }


    @Override
    public final void onPageLoaded(boolean refreshing, int nbr) {
        if (refreshing) {
            // The empty view appears only when a refresh returned no documents and the feed holds
            // nothing.
            if (nbr == 0 && fragment.feedItems.isEmpty()) {
                fragment.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.emptyView.setVisibility(View.GONE);
            }
        }
        // Both views are hidden with true when not refreshing and false when refreshing; the swipe
        // spinner is stopped in either case.
        fragment.hideTopView(refreshing ? false : true);
        fragment.hideBottomView(refreshing ? false : true);
        fragment.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
