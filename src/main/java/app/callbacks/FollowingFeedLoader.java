/*
 * Pages through an in-memory list of source items, handing each slice to the callback to load and
 * adding the loaded results to a shared display list. The scroll listener, throttled to one
 * request per 2000 ms, calls loadNextPage when the RecyclerView settles at its end. loadNextPage
 * copies up to pageSize items from nextIndex onward, advances nextIndex, and passes the slice with
 * a completion callback to callback.loadItems. That completion inserts the results, diffs them
 * against a snapshot, dispatches to the adapter and clears loading, which until then keeps the
 * scroll listener idle.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedLoadListener;

import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FollowingFeedLoader<T> {
    public long lastLoadTime;
    public boolean loading;
    public int pageSize;
    public boolean prepend;
    public boolean reverseOrder;
    public boolean reverseScroll;

    public RecyclerView recyclerView;
    // Hilfsdaten
    public ArrayList buffer;
    /**
     * Index of the next source item to page; 0 marks the first page, and it only grows.
     */
    public int nextIndex = 0;

    public Activity activity;

    public FeedLoadListener callback;
    public List<T> sourceItems;
    public List<?> items;
    public RecyclerView.Adapter<?> adapter;

    public boolean attached = false;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                if (loading) {
                    return;
                }

                int scrollDir = reverseScroll ? -1 : 1;
                if (recyclerView.canScrollVertically(scrollDir)) {
                    return;
                }

                if (items.size() == 0) {
                    return;
                }

                // Reached the end of the list: load the next page, at most once every 2 seconds
                long currentTime = System.currentTimeMillis();
                // Unlike CommentDiffing, the throttle lives here, so direct loadNextPage calls are
                // not throttled: a scroll at 0 loads, one at 1500 ms is dropped, one at 2100 ms
                // loads.
                boolean isDuplicateCall = (System.currentTimeMillis() - lastLoadTime < 2000L);
                if (!isDuplicateCall) {
                    lastLoadTime = currentTime;
                }
                if (isDuplicateCall) return;

                FollowingFeedLoader.this.loadNextPage();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    public final void attach() {
        if (attached) return;

        // There is no null check here, so the constructor needs a non-null recycler.
        recyclerView.addOnScrollListener(scrollListener);

        attached = true;
    }

    public final void detach() {
        if (!attached) return;

        recyclerView.removeOnScrollListener(scrollListener);

        attached = false;
    }

    public FollowingFeedLoader(List<T> items, Activity activity, RecyclerView recycler, List<?> displayItems, RecyclerView.Adapter<?> adapter, FeedLoadListener callback) {
        this.sourceItems = items;
        this.activity = activity;
        this.recyclerView = recycler;
        this.adapter = adapter;
        this.callback = callback;
        this.pageSize = 14;
        this.prepend = false;
        this.reverseOrder = false;
        this.reverseScroll = false;

        this.items = displayItems;
        // The caller's display list is emptied; results are added to it in place.
        this.items.clear();

        if (buffer == null) {
            buffer = new ArrayList<>();
        }

        attach();
    }

    public final void loadNextPage() {
        callback.onBeforeLoad();

        boolean isFirstPage = (nextIndex == 0);
        final int sourceListSize = sourceItems.size();

        // Once every source item has been paged, only onLoadFinished is called and loading is left
        // unchanged.
        if (nextIndex >= sourceListSize) {
            // No more items
            callback.onLoadFinished(isFirstPage);
            return;
        }


        loading = true;

        callback.onLoadStarted(isFirstPage);

        // Clean
        if (isFirstPage) {
            // A first page starts from an empty display list.
            this.items.clear();
        }

        final boolean isFirst = isFirstPage;

        final List<T> pageItems = new ArrayList<>();

        // Iterate over the items to load
        final int start = nextIndex;
        // With 30 source items and pageSize 14, pages cover indices 0 to 13, 14 to 27 and 28 to
        // 29, and a fourth call finds nextIndex 30 and finishes.
        for (int i = start; i < start + pageSize && i < sourceItems.size(); i++) {
            try {
                T key = sourceItems.get(i);

                callback.onBeforeItemAdded();

                pageItems.add(key);

                callback.onItemAdded();
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }

            // nextIndex advances even when an item throws, so a failing item is skipped rather
            // than retried.
            this.nextIndex = i + 1;
        }


        // Only the slice is reversed, before it is handed to the loader.
        if (reverseOrder) {
            Collections.reverse(pageItems);
        }

        SimpleCallback2 pageCallback = new SimpleCallback2() {
            @Override
            public final void einfachesCallback(Object data22) {
                // Data
                final List newItems = (List) data22;

                // Snapshot of the display list before insertion, the old side of the diff.
                final List<?> beforeItems = new ArrayList<>(items);

                if (prepend) items.addAll(0, newItems);
                else items.addAll(newItems);

                try {
                    DiffUtil.DiffResult diffResult;
                    // Items are matched by reference, so entries already shown stay in place and
                    // only the new ones are reported as inserted.
                    diffResult = DiffUtil.calculateDiff(new PagedDiffCallback(items, beforeItems));
                    diffResult.dispatchUpdatesTo(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUsus.showListUpdateError(activity);
                }

                // loading is cleared only here, after the loader answers.
                callback.onLoadFinished(isFirst);

                loading = false;
            }
        };


        callback.loadItems(pageItems, pageCallback);
    }

    /**
     * Uses the same reference-based comparison as CommentDiffing.DiffCallback: new list first,
     * with identity deciding both sameness and contents.
     */
    public static final class PagedDiffCallback<T> extends DiffUtil.Callback {
        public List<T> newItems;
        public List<T> oldItems;

        public PagedDiffCallback(final List<T> newItems, final List<T> oldItems) {
            this.newItems = newItems;
            this.oldItems = oldItems;
        }

        @Override
        public final int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public final int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            T oldItem = this.oldItems.get(oldItemPosition);
            T newItem = this.newItems.get(newItemPosition);

            return oldItem == newItem;
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            T oldItem = this.oldItems.get(oldItemPosition);
            T newItem = this.newItems.get(newItemPosition);

            return oldItem == newItem;
        }

        @Nullable
        @Override
        public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
