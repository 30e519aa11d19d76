package app.feed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.List;

import app.callbacks.SimpleCallback2;

/**
 * What a screen tells the list loaders while they page data into its list. Each loader calls its
 * own group of these methods (below); a screen overrides those of the loader it uses, and the
 * rest keep the neutral defaults: no action, values passed on unchanged, every item accepted.
 * T is the type of the list's items.
 */
public abstract class FeedLoadListener<T> {

    // --- PagedListLoader (Realtime Database pages) ---

    /** A page load begins. */
    public void onLoadStart() {
    }

    /** A page is asked for; firstPage when the list starts over. */
    public void onPageRequested(boolean firstPage) {
    }

    /** The page could not be read. */
    public void onLoadError() {
    }

    /** The item for a child, made from its key and snapshot (loaders with their own mapping). */
    public T createKeyedItem(T key, DataSnapshot snapshot) {
        // By default the key itself is the item, and the snapshot is not read.
        return key;
    }

    /** The item for a child's stored value. */
    public T mapValue(T value) {
        return value;
    }

    /** Whether the child joins the page; pageItems holds the page's items so far. */
    public boolean shouldAddItem(DataSnapshot snapshot, List<T> pageItems) {
        // Accepting every child means the default page holds all children that were read.
        return true;
    }

    /** After each child of the page, added or not. */
    public void onItemProcessed(DataSnapshot snapshot, List<T> pageItems) {
    }

    /** The page is in the list. */
    public void onPageLoaded(boolean firstPage) {
    }

    // --- CommentDiffing (Firestore pages) and FollowingFeedLoader ---

    /** Before anything of a load happens. */
    public void onBeforeLoad() {
    }

    /** The load starts; firstPage when the list starts over. */
    public void onLoadStarted(boolean firstPage) {
    }

    /** The query found no documents. */
    public void onNoResults() {
    }

    /** The key stored with a document's entry. */
    public String keyFor(String key) {
        // The key is stored unchanged by default.
        return key;
    }

    /** Before a document of the page is handed over. */
    public void onBeforeDocumentAdded() {
    }

    /** A document of the page, with its position count. */
    public void onDocumentAdded(long count, DocumentSnapshot document, boolean firstPage) {
    }

    /** The page is in the list; count documents came. */
    public void onPageLoaded(boolean firstPage, int count) {
    }

    /** The query failed. */
    public void onLoadFailed() {
    }

    // --- FollowingFeedLoader (keys first, then the items) ---

    public void onBeforeItemAdded() {
    }

    public void onItemAdded() {
    }

    /**
     * PostIdPageListener hides the loading view here.
     */
    public void onLoadFinished(boolean firstPage) {
    }

    /** Hands the page's items to pageCallback, which must run; by default the keys are the items. */
    public void loadItems(List<T> pageKeys, SimpleCallback2 pageCallback) {
        // By default the keys themselves become the page's items, handed over at once with no
        // reads.
        pageCallback.einfachesCallback(pageKeys);
    }

    // --- ChatMessageLoader (live chat messages) ---

    /** Whether a message joins the list; insertType says where (1 reset, 2 first, 3 after). */
    public boolean shouldInsert(DataSnapshot snapshot, int insertType, List<T> items, List<String> keys) {
        // By default every message is accepted, whatever its insertType.
        return true;
    }

    public void onAfterInsert(int insertType, List<T> items, List<String> keys) {
    }

    public void onListUpdated(boolean wasEmpty, List<T> items, List<String> keys, boolean changed) {
    }
}
