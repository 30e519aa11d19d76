/*
 * Loads a Firestore query into a shared list of maps one page at a time, and asks for the next
 * page when the RecyclerView settles at its end. loadNextPage throttles calls and picks the
 * cursor. loadPage builds the limited query and, when it completes, turns each document into a
 * map, keeps its snapshot as a later cursor, adds the batch to the list and may dispatch a
 * DiffUtil result. The loading flag keeps the scroll listener idle while a page is in flight, and
 * released stops all work.
 */
package app.callbacks;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedLoadListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CommentDiffing {
    /**
     * Each page is this query with a limit of pageSize; later pages also start after the last
     * loaded snapshot.
     */
    public Query baseQuery;
    public long lastLoadTime;
    /**
     * Set when a request is issued and cleared only after a successful non-empty result is
     * applied; while set, scrolling requests nothing.
     */
    public boolean loading;
    public boolean released;
    public int pageSize;
    public boolean prepend;
    public boolean reverseOrder;
    public boolean reverseScroll;

    // Hilfsdaten
    public ArrayList loadedDocuments;
    /**
     * When true, each item is a one-entry map holding callback.keyFor(document id) under "key"
     * instead of the document's fields.
     */
    public boolean addKeyField;
    /**
     * Diffs are dispatched only when this is true and adapter is non-null; the constructor leaves
     * adapter null.
     */
    public boolean notifyDiff;
    public Activity activity;

    public FeedLoadListener callback;
    /**
     * The caller's display list, mutated in place; the constructor empties it and each page is
     * added to it.
     */
    public List<Map<String, Object>> items;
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

                // With reverseScroll the top edge is checked (-1) instead of the bottom (1).
                int scrollDir = reverseScroll ? -1 : 1;
                if (recyclerView.canScrollVertically(scrollDir)) {
                    return;
                }

                // An empty list never triggers a load here, so the first page has to be requested
                // by calling loadNextPage or loadPage directly.
                if (items.size() == 0) {
                    return;
                }

                // Reached the end of the list: load the next page
                CommentDiffing.this.loadNextPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public RecyclerView recyclerView;

    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public final void onScrollChanged() {
            // Not registered anywhere in this class
            throw new NullPointerException();
        }
    };

    public final void attach() {
        // The attached flag makes repeated calls no-ops; it is set even when there is no
        // RecyclerView, so a later detach finds nothing to remove.
        if (attached) return;

        if (this.recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }

        attached = true;
    }

    public final void detach() {
        if (!attached) return;

        if (this.recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }

        attached = false;
    }

    public List<Map<String, Object>> previousItems;

    public CommentDiffing(Activity activity, RecyclerView recycler, List<Map<String, Object>> displayItems, Query baseQuery, int pageSize, FeedLoadListener callback) {
        this.activity = activity;
        this.recyclerView = recycler;
        this.adapter = null;
        this.baseQuery = baseQuery;
        this.callback = callback;
        this.pageSize = pageSize;
        this.prepend = false;
        this.reverseOrder = false;
        this.reverseScroll = false;
        this.addKeyField = false;
        this.notifyDiff = false;

        this.items = displayItems;
        if (loadedDocuments == null) {
            loadedDocuments = new ArrayList();
        }

        this.items.clear();

        attach();
    }

    public final void loadNextPage() {
        long currentTime = System.currentTimeMillis();
        // Calls within 1400 ms of the last accepted call are dropped, and dropped calls do not
        // move the window: accepted at 0, dropped at 1000, accepted at 1500.
        boolean isDuplicateCall = (System.currentTimeMillis() - lastLoadTime < 1400L);
        if (!isDuplicateCall) {
            lastLoadTime = currentTime;
        }
        if (isDuplicateCall) return;


        // The last snapshot from all earlier pages is the cursor; with none loaded yet, a null
        // cursor requests the first page.
        if (loadedDocuments.size() > 0) {
            DocumentSnapshot last = (DocumentSnapshot) loadedDocuments.get(loadedDocuments.size() - 1);

            loadPage(last);
        } else {
            loadPage(null);
        }

    }

    public final void loadPage(final DocumentSnapshot last) {
        if (released) return;

        callback.onBeforeLoad();

        final boolean firstPage = last == null;

        this.loading = true;

        // Notify listener
        callback.onLoadStarted(firstPage);

        // Build
        Query query;
        if (firstPage) {
            query = this.baseQuery.limit((long) this.pageSize);
        } else {
            // startAfter skips past the cursor document, so it is not loaded twice.
            query = this.baseQuery.startAfter(last).limit((long) this.pageSize);
        }

        final boolean isFirst = firstPage;

        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public final void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (released) return;


                QuerySnapshot query = task.isSuccessful() ? task.getResult() : null;

                // An empty successful page reports no results and a count of 0, and returns
                // without changing any list.
                if (query != null && query.isEmpty()) {
                    callback.onNoResults();

                    // The query returned no documents
                    callback.onPageLoaded(isFirst, 0);

                    return;
                }

                if (task.isSuccessful()) {
                    // Get all documents.
                    List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                    List<DocumentSnapshot> docs = new ArrayList<>();

                    for (QueryDocumentSnapshot doc : query) {
                        try {
                            String key = doc.getId();

                            Map<String, Object> entryData;
                            if (CommentDiffing.this.addKeyField) {
                                entryData = new HashMap<>();
                                entryData.put("key", CommentDiffing.this.callback.keyFor(key));
                            } else {
                                entryData = doc.getData();
                            }

                            // A release during the loop abandons the whole batch: nothing gathered
                            // so far is added to items or loadedDocuments.
                            if (released) return;

                            // count is the page's total size, the same value for every document: a
                            // page of 10 passes 10 each time.
                            final long count = task.getResult().size();
                            callback.onBeforeDocumentAdded();

                            // Track for later
                            items.add(entryData);
                            docs.add(doc);

                            callback.onDocumentAdded(count, doc, isFirst);
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }

                    // Snapshots are stored in result order before any reversal, so the cursor
                    // stays the last document the query returned even with reverseOrder.
                    loadedDocuments.addAll(docs);

                    // Only this page is reversed; with prepend the batch goes to the front of
                    // items, otherwise to the end.
                    if (reverseOrder) {
                        Collections.reverse(items);
                    }

                    // Keep track of current state for diffing
                    previousItems = new ArrayList<>(CommentDiffing.this.items);

                    // Add to list
                    if (prepend) CommentDiffing.this.items.addAll(0, items);
                    else CommentDiffing.this.items.addAll(items);

                    // Notify adapter
                    if (notifyDiff) {
                        try {
                            if (CommentDiffing.this.adapter != null) {
                                if (previousItems == null) {
                                    previousItems = new ArrayList<>();
                                }
                                // The new list is passed first. With old [A, B] and C, D appended,
                                // the same map instances match by identity and the diff reports
                                // two insertions at positions 2 and 3.
                                final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommentDiffing.DiffCallback<>(CommentDiffing.this.items, previousItems));
                                diffResult.dispatchUpdatesTo(adapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUsus.showListUpdateError(activity);
                        }
                    }

                    callback.onPageLoaded(isFirst, task.getResult().size());

                    loading = false;
                } else {
                    callback.onLoadFailed();

                    Objects.toString(task.getException());
                }
            }
        });
    }


    /**
     * Compares two lists purely by reference, so only the same object at both positions counts as
     * unchanged; equal but distinct maps count as a removal plus an insertion.
     */
    public static final class DiffCallback<T> extends DiffUtil.Callback {
        public List<T> newItems;
        public List<T> oldItems;

        public DiffCallback(final List<T> newItems, final List<T> oldItems) {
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
