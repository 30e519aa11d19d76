/*
 * Loads a list from a Firebase query one page at a time with single-value reads, adding each
 * page's mapped items to the end or the front and notifying the adapter. The scroll listener,
 * registered by attach, calls loadNextPage at the list's edge; loadNextPage throttles and starts
 * at the last entry of loadedKeys, and loadPage maps, filters and records each child before
 * updating the adapter. When refreshable is set, the first page uses a persistent listener kept in
 * activeQuery, and any later change clears everything and reloads from the first page. reload does
 * the same on demand, subject to the same 1400 ms throttle.
 */
package app.callbacks;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.feed.FeedLoadListener;

public final class PagedListLoader<T, V extends T, U> {

    /**
     * Keys to exclude: children whose key is in this list are skipped, and the list is consulted
     * only when non-null.
     */
    public List<String>                    keys;
    /**
     * Keys added so far, in load order, plus the last key of any page that added none. The last
     * entry is the start key for the next page.
     */
    public List<String>                    loadedKeys;
    /**
     * Query limit per page, counting the inclusive start key on later pages.
     */
    public int                             pageSize;
    public Query                           baseQuery;
    public FeedLoadListener callback;
    public final Class<U>                  valueClass;
    /**
     * Chooses between callback.createKeyedItem and decoding as valueClass followed by
     * callback.mapValue.
     */
    public boolean                         customMapping;
    /**
     * refreshable keeps a live first-page listener, prepend puts each page before the existing
     * items, ascending reverses each page's items, and reverseOrder makes the top edge trigger
     * paging.
     */
    public boolean                         refreshable, prepend, ascending, reverseOrder;
    public Activity                        activity;
    public RecyclerView.Adapter<?>         adapter;
    public RecyclerView                    recyclerView;
    public List<T>                         items;
    public boolean                         loading;
    public long                            lastRequestTime;
    public boolean                         endReached;
    /**
     * Registration of the live first-page listener that removeListener detaches.
     */
    public QueryListenerRegistration       activeQuery;
    /**
     * Guards attach and detach so the scroll listener is added or removed at most once per state
     * change.
     */
    public boolean                         attached = false;

    // =========================================================================
    // SCROLL LISTENER
    // =========================================================================

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                if (loading) return;
                int     direction = reverseOrder ? -1 : 1;
                // endReached counts as having items, so a list flagged as ended still requests a
                // page at the edge even when it is empty.
                boolean hasItems  = endReached || items.size() != 0;
                if (!recyclerView.canScrollVertically(direction) && hasItems) {
                    loadNextPage();
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    };

    public ViewTreeObserver.OnScrollChangedListener layoutListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override public void onScrollChanged() {
            // Always throws a NullPointerException
            Objects.requireNonNull(PagedListLoader.this);
            throw null;
        }
    };

    // =========================================================================
    // CONSTRUCTOR
    // =========================================================================

    public PagedListLoader(Activity activity, RecyclerView recyclerView, List<T> items, RecyclerView.Adapter<?> adapter,
                    Query baseQuery, int pageSize, FeedLoadListener callback,
                    Class<U> valueClass, boolean isInvertedList, boolean pTeachers) {
        this.activity      = activity;
        this.recyclerView  = recyclerView;
        this.adapter       = adapter;
        this.baseQuery     = baseQuery;
        this.callback      = callback;
        this.pageSize      = pageSize;
        this.refreshable   = false;
        this.prepend       = false;
        this.ascending     = false;
        this.reverseOrder  = false;
        // isInvertedList selects keyed item creation rather than plain decoding.
        this.customMapping = isInvertedList;
        this.valueClass    = valueClass;
        this.items         = items;
        if (loadedKeys == null) loadedKeys = new ArrayList<>();
        // Clears the caller's list only when pTeachers is set; otherwise existing items stay, and
        // the first page is added to them.
        if (pTeachers) items.clear();
        attach();
    }

    /**
     * Idempotent: a second call while attached adds no duplicate scroll listener.
     */
    public void attach() {
        if (attached) return;
        if (recyclerView != null) recyclerView.addOnScrollListener(scrollListener);
        attached = true;
    }

    /**
     * Idempotent counterpart to attach; with a null recyclerView it only resets the flag.
     */
    public void detach() {
        if (!attached) return;
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        attached = false;
    }

    // =========================================================================
    // LOAD NEXT PAGE — based on last loaded key
    // =========================================================================

    public void loadNextPage() {
        // Shares the 1400 ms window with reload, and passing the check records the time.
        if (isThrottled()) return;
        if (loadedKeys.size() > 0) {
            // The last loaded key becomes the inclusive start of the next query.
            loadPage(loadedKeys.get(loadedKeys.size() - 1));
        } else {
            loadPage(null); // first page
        }
    }

    // =========================================================================
    // LOAD PAGE
    // =========================================================================

    public void loadPage(final String startKey) {
        callback.onLoadStart();
        // First page means no start key; this differs from ChatMessageLoader, which checks for an
        // empty list.
        final boolean firstPage = (startKey == null);
        loading = true;
        callback.onPageRequested(firstPage);

        Query        query;
        ValueEventListener listener;

        if (firstPage) {
            query = baseQuery.orderByKey().limitToFirst(pageSize);
        } else {
            query = baseQuery.orderByKey().startAt(startKey).limitToFirst(pageSize);
        }

        listener = new ValueEventListener() {
            // Captured when the listener is built, so a refresh decision uses the flags as they
            // were at request time.
            final boolean resetFirst  = refreshable && firstPage;
            boolean       firstCallback = true;

            @Override public void onCancelled(@NonNull DatabaseError databaseError) {
                callback.onLoadError();
            }

            @SuppressWarnings("unchecked")
            @Override public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A persistent first-page listener fires once with the initial data; any later
                // firing means the page changed, so the lists are cleared and loadPage(null) loads
                // again, detaching the previous listener through removeListener.
                if (resetFirst && !firstCallback) {
                    items.clear();
                    loadedKeys.clear();
                    adapter.notifyDataSetChanged();
                    loadPage(null);
                    return;
                }
                firstCallback = false;

                ArrayList<T>     newItems = new ArrayList<>();
                ArrayList<String> newKeys  = new ArrayList<>();
                String            lastKey  = null;

                // Children arrive in ascending key order; an exception in one child is printed and
                // only that child is skipped.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    try {
                        String key = child.getKey();
                        lastKey = key;

                        // Drop the inclusive startAt duplicate on non-first pages
                        if (!firstPage && key.equals(startKey)) continue;

                        // Also skips any key already in the exclusion list.
                        if (keys != null && keys.contains(key)) continue;

                        // With customMapping, the callback builds the item from the key and the
                        // snapshot; otherwise the child is decoded as U and the callback maps it
                        // to T.
                        T newItem = customMapping
                                ? (T) callback.createKeyedItem(key, child)
                                : (T) callback.mapValue(child.getValue(valueClass));

                        dataSnapshot.getChildrenCount();

                        // shouldAddItem sees this page's accepted items so far; a rejected child
                        // still sets lastKey and is still passed to onItemProcessed.
                        if (callback.shouldAddItem(child, newItems)) {
                            newItems.add(newItem);
                            newKeys.add(key);
                        }
                        callback.onItemProcessed(child, newItems);
                    } catch (Exception e) {
                        e.printStackTrace();
                        e.getMessage();
                    }
                }

                // Record the keys of this page
                loadedKeys.addAll(newKeys);
                // Advances paging past a page that added nothing. For example, with startKey k5
                // and children k5, k6, k7 all rejected, k7 is recorded and the next page starts
                // there; a page holding only k5 records nothing.
                if (newKeys.isEmpty() && lastKey != null && !lastKey.equals(startKey)) loadedKeys.add(lastKey);
                // Reverses only this page's items; the keys stay in load order.
                if (ascending) Collections.reverse(newItems);

                // Snapshot before the update for DiffUtil
                List<T> oldItems = new ArrayList<>(items);

                // Add to main list
                if (prepend) {
                    // Both branches add the whole page at once, so a single diff covers it.
                    items.addAll(0, newItems);
                } else {
                    items.addAll(newItems);
                }

                // First page: full refresh; later pages: DiffUtil
                if (firstPage) {
                    try {
                        // The first page gets a full refresh because it may follow a cleared list.
                        if (adapter != null) adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUsus.showErrorToast(activity);
                    }
                } else {
                    try {
                        if (adapter != null) {
                            // Later pages dispatch a DiffUtil result so that only the inserted
                            // range is animated.
                            DiffUtil.calculateDiff(new PageDiffCallback<>(items, oldItems)).dispatchUpdatesTo(adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUsus.showErrorToast(activity);
                    }
                }
                callback.onPageLoaded(firstPage);
                // Cleared only after the page is applied, which lets the scroll listener request
                // again.
                loading = false;
            }
        };

        // Only a refreshable first page keeps a live listener, and removeListener detaches the
        // previous one first, so at most one refresh listener is registered through activeQuery.
        if (refreshable && firstPage) {
            removeListener();
            query.addValueEventListener(listener);
            activeQuery = new QueryListenerRegistration(listener, query);
        } else {
            // Every other page is read once, so later changes to it are not delivered.
            query.addListenerForSingleValueEvent(listener);
        }
    }

    // =========================================================================
    // RELOAD
    // =========================================================================

    public boolean reload() {
        // Returns false without touching the list if a request came within the last 1400 ms.
        if (isThrottled()) return false;
        items.clear();
        loadedKeys.clear();
        adapter.notifyDataSetChanged();
        loadPage(null);
        return true;
    }

    // =========================================================================
    // UTIL
    // =========================================================================

    public boolean isThrottled() {
        long now = System.currentTimeMillis();
        // After a request at t=10000, a call at t=11000 is throttled and leaves lastRequestTime at
        // 10000, while one at t=11500 passes and records 11500.
        boolean throttled = (now - lastRequestTime) < 1400;
        if (!throttled) lastRequestTime = now;
        return throttled;
    }

    // =========================================================================
    // CLEANUP
    // =========================================================================

    public void removeListener() {
        // Detaches the listener but keeps activeQuery, so a second call repeats the removal on the
        // same registration.
        if (activeQuery != null) {
            activeQuery.query.removeEventListener(activeQuery.listener);
        }
    }

    // =========================================================================
    // DIFFUTIL CALLBACK
    // =========================================================================

    public static final class PageDiffCallback<T> extends DiffUtil.Callback {
        public List<T> newItems;
        public List<T> oldItems;
        public PageDiffCallback(List<T> newItems, List<T> oldItems) {
            this.newItems = newItems;
            this.oldItems = oldItems;
        }
        @Override public int     getNewListSize()                           { return newItems.size(); }
        @Override public int     getOldListSize()                           { return oldItems.size();  }
        /**
         * Reference comparison: oldItems is a shallow copy taken before the page was added, so
         * existing items match and only new ones show as inserted.
         */
        @Override public boolean areItemsTheSame(int op, int np)           { return oldItems.get(op) == newItems.get(np); }
        @Override public boolean areContentsTheSame(int op, int np)        { return oldItems.get(op) == newItems.get(np); }
        @Nullable @Override public Object getChangePayload(int op, int np) { return super.getChangePayload(op, np); }
    }
}
