/*
 * Loads chat messages from a Firebase query in pages of pageSize and keeps items, its parallel
 * keys list and the RecyclerView adapter in step. The scroll listener, added in the constructor,
 * calls loadNextPage when the list can't scroll further in the reverseScroll direction;
 * loadNextPage picks a start key from keys, and loadPage registers a child listener on an
 * orderByKey page query. Child listeners keep firing after the initial load, so additions, edits
 * and removals on a loaded page reach onChildAdded, onChildChanged and onChildRemoved, which
 * update both lists at the same index and dispatch a DiffUtil result. The callback must be a
 * MessageFeedListener, decides which children are inserted, and is told after each insert.
 */
package app.callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.evrovan.media.odomamedia.messages.ChatExistsListener;
import com.evrovan.media.odomamedia.messages.MessageActivity;
import com.evrovan.media.odomamedia.messages.MessageFeedListener;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.FeedLoadListener;
import app.util.SortOrderHelper;

public final class ChatMessageLoader<T, V extends T> {

    /**
     * Firebase keys kept parallel to items: keys.get(i) is the key of items.get(i), and every
     * insert and removal below changes both lists at the same index. The list is raw-typed, so
     * reads cast to String.
     */
    public ArrayList                   keys;
    /**
     * pageSize is the query limit per page; listenerHash holds the hash of the first page's child
     * listener and stays -1 until loadPage first runs.
     */
    public int                         pageSize, listenerHash = -1;
    public ArrayList                   registrations;
    public Query                       query;
    public FeedLoadListener    callback;
    public final Class<V>              valueClass;
    /**
     * loadPage sets loading, and onChildAdded clears it; pendingReset makes the next added child
     * use insert type 1, and switch case 0 clears it.
     */
    public boolean                     loading, pendingReset;
    public boolean                     reversed, prependNewer, startAtTop, reverseScroll;
    /**
     * Set from outside to skip the adapter diff for the next change of that one key.
     */
    public String                      ignoredKey;
    /**
     * Only the scroll listener reads and updates this, so a direct call to loadNextPage is not
     * throttled.
     */
    public long                        lastRequestTime;
    public Activity                    activity;
    public RecyclerView.Adapter<?>     adapter;
    public List<T>                     items;

    // =========================================================================
    // SCROLL LISTENER
    // =========================================================================

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            try {
                // While a page is in flight, scroll stops request nothing.
                if (loading) return;
                // With reverseScroll, -1 checks the top edge, so the next page is requested only
                // once the list can't scroll further up and already holds items.
                if (!recyclerView.canScrollVertically(reverseScroll ? -1 : 1) && items.size() != 0) {
                    long now = System.currentTimeMillis();
                    // Drops requests within 1400 ms of the last one: after a request at t=1000, a
                    // stop at t=2000 is ignored, while one at t=2500 loads and becomes the new
                    // lastRequestTime.
                    if (now - lastRequestTime < 1400) return;
                    lastRequestTime = now;
                    loadNextPage();
                }
            } catch (Exception e) { e.printStackTrace(); }
        }
    };

    // =========================================================================
    // CONSTRUCTOR
    // =========================================================================

    public ChatMessageLoader(Activity activity, RecyclerView recyclerView, List<T> items, RecyclerView.Adapter<?> adapter,
                      Query query, FeedLoadListener callback, Class<V> valueClass) {
        this.activity       = activity;
        this.adapter        = adapter;
        this.query          = query;
        this.callback       = callback;
        // These fixed defaults put older pages' messages at the top and page when the list reaches
        // the top edge (reverseScroll).
        this.pageSize       = 35;
        this.reversed       = true;
        this.prependNewer   = false;
        this.startAtTop     = true;
        this.reverseScroll  = true;
        this.valueClass     = valueClass;
        this.items          = items;
        // items is the caller's own list instance and is emptied here, so the first loadPage call
        // sees an empty list and takes the first-page path.
        this.items.clear();
        if (keys == null) keys = new ArrayList<>();
        keys.clear();
        recyclerView.addOnScrollListener(scrollListener);
        registrations       = new ArrayList<>();
    }

    // =========================================================================
    // LOAD NEXT PAGE
    // =========================================================================

    public void loadNextPage() {
        if (keys.size() > 0) {
            String lastKey = null;
            int i = 0;

            // With startAtTop, the start key is the first usable key from the front of keys.
            if (startAtTop) {
                // Skips keys equal to the INVALIDER_KEY marker; if every key is the marker,
                // lastKey ends as the marker and loadPage starts at it.
                while ((lastKey == null || lastKey.equals("INVALIDER_KEY")) && keys.size() > i) {
                    lastKey = (String) keys.get(i);
                    i++;
                }
            } else {
                // Mirror scan from the end of keys, used when startAtTop is false.
                i = keys.size();
                while ((lastKey == null || lastKey.equals("INVALIDER_KEY")) && i > 0) {
                    lastKey = (String) keys.get(i - 1);
                    i--;
                }
            }
            loadPage(lastKey);
        } else {
            // No keys yet, so loadPage builds the unanchored first-page query.
            loadPage(null);
        }
    }

    // =========================================================================
    // LOAD PAGE (CHILD EVENT LISTENER VERSION)
    // =========================================================================

    public void loadPage(final String startKey) {
        // Whether this is the first page is judged by an empty items list, not by startKey.
        Objects.requireNonNull(callback);
        loading = true;

        final boolean firstPage = items.isEmpty();
        // callback must be a MessageFeedListener; any other FeedLoadListener fails this cast with
        // a ClassCastException.
        MessageFeedListener messageCallback = (MessageFeedListener) callback;
        Objects.requireNonNull(messageCallback);

        // Reset chat state on first page
        if (firstPage) {
            // lastMessageDate is static on MessageActivity, so this reset reaches every reader of
            // that field, not only this loader.
            MessageActivity.lastMessageDate  = null;
            messageCallback.activity.loadedMessageCount = 0;
            messageCallback.loading          = false;
            messageCallback.activity.hasSeenIndicator = false;
        }

        // Read the first entry of this chat
        messageCallback.activity.rootRef.child("Chats").child(messageCallback.activity.chatId).limitToFirst(1).addListenerForSingleValueEvent(new ChatExistsListener(messageCallback));

        // Build query
        Query pageQuery;
        if (firstPage) {
            // The first page reads the lowest pageSize keys of the query.
            pageQuery = query.orderByKey().limitToFirst(pageSize);
        } else {
            // startAt is inclusive: with pageSize 35 the result holds startKey plus up to 34
            // further keys, and onChildAdded drops startKey itself.
            pageQuery = query.orderByKey().startAt(startKey).limitToFirst(pageSize);
        }

        ChildEventListener childListener = new ChildEventListener() {

            // -----------------------------------------------------------------
            // onChildAdded — called once per existing child on load, then for new ones
            // -----------------------------------------------------------------
            @SuppressWarnings("unchecked")
            @Override public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {

                // Copied before any change so DiffUtil can compare the old and new lists; this
                // runs for every child, so each added child dispatches its own diff.
                List<T> oldItems = new ArrayList<>(items);
                boolean wasEmpty = items.isEmpty();

                try {
                    String key = snapshot.getKey();

                    // Drop the inclusive startAt duplicate on non-first pages
                    if (startKey != null && key.equals(startKey)) return;

                    // Decoded as V and cast to T; since V extends T, the cast holds.
                    T newItem = (T) snapshot.getValue(valueClass);

                    // previousChildKey is null for the first child in the query result
                    int insertType = pendingReset ? 1
                            : (previousChildKey == null ? 2 : 3);

                    // hashCode() here is this anonymous listener's own, so the flag is false in
                    // the first page's listener and true in the listeners of later pages.
                    boolean reversedListChanged = hashCode() != listenerHash;

                    // shouldInsert gets the insert type and the live lists and can veto the
                    // insert; onAfterInsert and onListUpdated below still run when it does.
                    if (callback.shouldInsert(snapshot, insertType, items, keys)) {
                        // getOrder maps the insert type (1 for a pending reset, 2 for the first
                        // child of the result, 3 for any later child) to a placement case. With
                        // the constructor defaults, cases 0 and 2 put the item at index 0 and case
                        // 1 appends it; any other result inserts nothing.
                        switch (SortOrderHelper.getOrder(insertType)) {
                            case 0:
                                pendingReset = false;
                                if (startAtTop) {
                                    items.add(0, newItem);
                                    keys.add(0, key);
                                } else {
                                    items.add(newItem);
                                    keys.add(key);
                                }
                                break;
                            case 1:
                                if (prependNewer) {
                                    items.add(0, newItem);
                                    keys.add(0, key);
                                } else {
                                    items.add(newItem);
                                    keys.add(key);
                                }
                                break;
                            case 2:
                                if (reversed) {
                                    items.add(0, newItem);
                                    keys.add(0, key);
                                } else {
                                    items.add(newItem);
                                    keys.add(key);
                                }
                                break;
                        }
                    }
                    callback.onAfterInsert(insertType, items, keys);

                    try {
                        // MessageDiffCallback compares by reference, so unchanged items match and
                        // the new item shows as one insertion; a failed diff shows an error toast,
                        // but onListUpdated still runs.
                        DiffUtil.calculateDiff(new MessageDiffCallback<>(items, oldItems))
                                .dispatchUpdatesTo(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUsus.showErrorToast(activity);
                    }

                    callback.onListUpdated(wasEmpty, items, keys, reversedListChanged);
                    // Cleared by the first child that gets this far, so paging can resume while
                    // later children of the same page are still arriving.
                    loading = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUsus.showErrorToast(activity);
                }
            }

            // -----------------------------------------------------------------
            // onChildChanged — message edited / updated
            // -----------------------------------------------------------------
            @SuppressWarnings("unchecked")
            @Override public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) {
                try {
                    List<T> oldItems = new ArrayList<>(items);
                    String  key      = snapshot.getKey();
                    T       newItem  = (T) snapshot.getValue(valueClass);

                    // Walk the keys list and replace in place
                    for (int i = 0; i < keys.size(); i++) {
                        if (keys.get(i).equals(key)) {
                            // keys and items share indices, so the key's index locates the item; a
                            // key not in keys leaves items unchanged. The replacement is a new
                            // object, so the reference-based diff sees a removal plus an
                            // insertion.
                            items.set(i, newItem);
                            break;
                        }
                    }

                    // Skip the diff once for the ignored key
                    if (ignoredKey != null && ignoredKey.equals(key)) {
                        // items already holds the new value here; clearing ignoredKey lets the
                        // next change to the same key dispatch normally.
                        ignoredKey = null;
                        return;
                    }

                    DiffUtil.calculateDiff(new MessageDiffCallback<>(items, oldItems))
                            .dispatchUpdatesTo(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUsus.showErrorToast(activity);
                }
            }

            // -----------------------------------------------------------------
            // onChildRemoved — message deleted
            // -----------------------------------------------------------------
            @SuppressWarnings("unchecked")
            @Override public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                try {
                    List<T> oldItems = new ArrayList<>(items);
                    String  key      = snapshot.getKey();

                    for (int i = 0; i < keys.size(); i++) {
                        if (keys.get(i).equals(key)) {
                            // Removes from both lists at the same index to keep them parallel; a
                            // key that isn't present leaves both untouched and dispatches an empty
                            // diff.
                            items.remove(i);
                            keys.remove(i);
                            break;
                        }
                    }

                    DiffUtil.calculateDiff(new MessageDiffCallback<>(items, oldItems))
                            .dispatchUpdatesTo(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUsus.showErrorToast(activity);
                }
            }

            // -----------------------------------------------------------------
            // Stubs
            // -----------------------------------------------------------------
            @Override public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildKey) { }
            @Override public void onCancelled(@NonNull DatabaseError databaseError) {
                Objects.requireNonNull(callback);
            }
        };

        // Only the first listener created sets listenerHash; the comparison in onChildAdded relies
        // on this.
        if (listenerHash == -1) listenerHash = childListener.hashCode();

        pageQuery.addChildEventListener(childListener);
        // Each page's listener is kept with its query in registrations.
        registrations.add(new ChildListenerEntry(childListener, pageQuery));
    }

    // =========================================================================
    // DIFFUTIL CALLBACK
    // =========================================================================

    public static final class MessageDiffCallback<T> extends DiffUtil.Callback {
        public List<T> newItems;
        public List<T> oldItems;
        public MessageDiffCallback(List<T> newItems, List<T> oldItems) {
            this.newItems = newItems;
            this.oldItems = oldItems;
        }
        @Override public int     getNewListSize()                           { return newItems.size(); }
        @Override public int     getOldListSize()                           { return oldItems.size();  }
        /**
         * Identity comparison: an item counts as the same only if it is the same object, and its
         * contents are the same by the same test.
         */
        @Override public boolean areItemsTheSame(int op, int np)           { return oldItems.get(op) == newItems.get(np); }
        @Override public boolean areContentsTheSame(int op, int np)        { return oldItems.get(op) == newItems.get(np); }
        @Nullable @Override public Object getChangePayload(int op, int np) { return super.getChangePayload(op, np); }
    }
}
