/*
 * Holds the profile screen's state and builds its photo grid; the listener classes in this package
 * read and write its public fields directly. loadProfile counts the view, reads the user record
 * once, wires the username and verified-badge handlers, and then builds the grid either at once
 * (locked) or after the stored column count arrives. setupGrid replaces the adapter and layout
 * manager on every call and puts a header first. For unlocked profiles it reads the pinned post
 * list, then starts a PagedListLoader over UserPostList. Photos are resolved one by one, from
 * photoCache or by a single read, into maps shared with the adapter. setupGrid passes user to the
 * adapter, so it is meant to run after loadProfile has stored the record.
 */
package app.comments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.u2_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.evrovan.nnkphbs.patriots.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed.FeedLoadListener;
import app.callbacks.PagedListLoader;
import app.callbacks.ProfileGridAdapter;
import app.callbacks.SimpleCallback;
import app.models.EmptyHintItem;
import app.models.EmptyItem;
import app.models.FeedItem;
import app.models.HeaderItem;
import app.models.Photo;
import app.models.PinnedItem;

/**
 * refreshLayout and loadingView are assigned in the constructor but not declared here; they come
 * from ProfileState.
 */
public final class ProfileController extends app.profile.ProfileState {
    public String displayName;
    public boolean isLocked;
    public boolean allowPinned, isPrivate, compact;
    public BaseActivity activity;
    public String userId;
    public TextView usernameView;
    public View verifiedBadge;
    public RecyclerView recyclerView;
    /**
     * Starts at 3; ColumnCountListener may overwrite it, and refreshes rebuild the grid with
     * whatever value it holds.
     */
    public int columnCount;
    public boolean editable, showLikes;
    public app.models.UserProfile user;
    public SimpleCallback settings;
    /**
     * Set at the start of each setupGrid; RefreshListener compares against it to skip a reload
     * within four seconds of the last build.
     */
    public long lastLoadTime;
    /**
     * Maps photo id to the key under which it is listed; a fresh map replaces it on every
     * setupGrid call, and the adapter gets that new map.
     */
    public HashMap<String, String> photoKeys;
    /**
     * A hit here lets setupGrid skip the photo read; an id mapped to null still counts as loaded,
     * just with no photo.
     */
    public HashMap<String, Photo> photoCache;

    public ProfileController(BaseActivity activity, String userId,
                          boolean allowPinned, boolean isPrivate, boolean compact,
                          TextView usernameView, View verifiedBadge,
                          View loadingView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
                          boolean editable, String displayName, boolean showLikes, SimpleCallback settings) {
        this.activity = activity;
        this.userId = userId;
        this.usernameView = usernameView;
        this.verifiedBadge = verifiedBadge;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.editable = editable;
        this.displayName = displayName;
        this.showLikes = showLikes;
        this.settings = settings;
        this.allowPinned = allowPinned;
        this.isPrivate = isPrivate;
        this.compact = compact;
        // isLocked holds only when allowPinned is set and isPrivate is not. In that case the grid
        // shows just a header and an empty item, and nothing is fetched.
        this.isLocked = allowPinned && !isPrivate;
        this.columnCount = 3;
        this.photoCache = new HashMap<>();
    }

    /**
     * Does nothing without an activity. The viewer's ProfilesSeenCount uses a server-side
     * increment, so concurrent views add up instead of overwriting each other.
     */
    public final void loadProfile() {
        if (activity == null) return;
        String uid = u2_2.d();
        Home.getRootReference().child("Statistics").child(uid).child("Interaction").child("ProfilesSeenCount").setValue(ServerValue.increment(1));
        Home.getRootReference().child("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing user record shows a deleted-user message and closes the screen; no
                // grid is built and no refresh handler is attached.
                if (!snapshot.exists()) {
                    if (activity != null) {
                        ToastUsus.showMessage(activity, activity.getString(R.string.User_was_deleted));
                        activity.finish();
                    }
                    return;
                }
                user = snapshot.getValue(app.models.UserProfile.class);
                usernameView.setText(user.getUsername());
                usernameView.setOnClickListener(new ScrollToTopListener(ProfileController.this));
                usernameView.setOnLongClickListener(new CopyUsernameListener(ProfileController.this));
                Home.getRootReference().child("verifiedusers").child(userId).addListenerForSingleValueEvent(new VerifiedBadgeListener(ProfileController.this));
                // Locked profiles use the default column count. Other profiles wait for their stored
                // column count, and the grid is built in ColumnCountListener.
                if (isLocked) {
                    setupGrid(columnCount);
                } else {
                    Home.getRootReference().child("UserEigenschaftenspeicher").child(userId).child("NumCols").addListenerForSingleValueEvent(new ColumnCountListener(ProfileController.this));
                }
                // The refresh handler is attached only after the user record has loaded, so a
                // swipe cannot trigger a reload before the first build has started.
                refreshLayout.setOnRefreshListener(new RefreshListener(ProfileController.this));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                if (activity != null) ToastUsus.showError(activity);
            }
        });
    }

    /**
     * Each call starts over: a new adapter, layout manager, item list and photo maps replace the
     * old ones, so earlier items are dropped, not merged. photoCache is the only map kept between
     * calls.
     */
    public final void setupGrid(int columns) {
        lastLoadTime = System.currentTimeMillis();
        photoKeys = new HashMap<>();
        // Page size handed to PagedListLoader.
        int loadSize = 16;
        final ArrayList<FeedItem> items = new ArrayList<>();
        final HashMap<String, Photo> photos = new HashMap<>();
        // Marks photo ids whose lookup has finished, whether or not a photo was found; a missing
        // photo appears as a null value in photos.
        final HashMap<String, Boolean> loaded = new HashMap<>();
        final ProfileGridAdapter adapter = new ProfileGridAdapter(activity, ProfileController.this, photoKeys, null, userId, user, photos, loaded,
                items, columns, isLocked, editable, allowPinned, displayName, showLikes, settings, null);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columns);
        // Cell widths follow the adapter's view types; see GridSpanSizeLookup.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        HeaderItem header = new HeaderItem();
        // The header is always item 0, so the list holds one item before anything is loaded.
        items.add(header);
        if (isLocked) {
            items.add(new EmptyItem());
            adapter.notifyDataSetChanged();
            // Locked profiles start no fetch, so the loading view is hidden here; otherwise it
            // stays until the first page is loaded.
            loadingView.setVisibility(View.INVISIBLE);
        } else {
            final FeedLoadListener feedListener = new FeedLoadListener() {
                @Override
                public void onItemProcessed(DataSnapshot snapshot, List filterList) {
                    String photoKey = snapshot.getKey();
                    // A value of "true" means the key itself is the photo id
                    String photoId = (snapshot.getValue().toString().equalsIgnoreCase("true")) ? photoKey : snapshot.getValue(String.class);
                    photoKeys.put(photoId, photoKey);
                    // containsKey, not a null check on get, decides the hit, so a cached null is
                    // treated as loaded with no photo.
                    if (photoCache.containsKey(photoId)) {
                        Photo photo = photoCache.get(photoId);
                        if (photo != null) {
                            photos.put(photoId, photo);
                            loaded.put(photoId, true);
                        } else {
                            photos.put(photoId, null);
                            loaded.put(photoId, true);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        android.support.v4.media.session.d_2.a("Photo", photoId).addListenerForSingleValueEvent(new PhotoListener(photoId));
                    }
                }

                private class PhotoListener implements ValueEventListener {
                    private final String photoId;

                    PhotoListener(String photoId) {
                        this.photoId = photoId;
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // A missing photo is still marked as loaded, with a null entry, so the id
                        // counts as finished either way.
                        if (dataSnapshot.exists()) {
                            Photo photo = dataSnapshot.getValue(Photo.class);
                            photos.put(photoId, photo);
                            loaded.put(photoId, true);
                        } else {
                            photos.put(photoId, null);
                            loaded.put(photoId, true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                }

                @Override
                public void onLoadStart() {
                }

                @Override
                public void onPageLoaded(boolean hasData) {
                    // Size 1 means items still holds only the header, with nothing pinned or added
                    // by the loader, so an empty hint follows it. For example, a header plus two
                    // pinned items gives size 3 and no hint.
                    if (items.size() == 1) {
                        items.add(new EmptyHintItem());
                        adapter.notifyDataSetChanged();
                    }
                    // Hidden after every page, whether or not that page had data.
                    loadingView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onPageRequested(boolean isRefreshing) {
                }

                @Override
                public void onLoadError() {
                }

                @Override
                public Object createKeyedItem(Object key, DataSnapshot snapshot) {
                    String photoKey = (String) key;
                    // Uses the same rule as onItemProcessed: a value of "true" means the key is
                    // the id, otherwise the stored string is the id.
                    return new PinnedItem(snapshot.getValue().toString().equalsIgnoreCase("true") ? photoKey : snapshot.getValue(String.class));
                }

                @Override
                public boolean shouldAddItem(DataSnapshot snapshot, List filterList) {
                    // Every snapshot is accepted; the filter list is ignored.
                    return true;
                }

                @Override
                public Object mapValue(Object item) {
                    return item;
                }
            };
            // Pinned posts are read before the loader is created, so they sit right after the
            // header and ahead of every paged post.
            Home.getRootReference().child("UserSettings").child(userId).child("PinnedPostList").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Once the activity is gone, nothing is added and no loader is started.
                    if (activity == null) return;
                    ArrayList<String> pinnedKeys = new ArrayList<>();
                    if (dataSnapshot.exists()) {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            String photoKey = snapshot.getKey();
                            String photoId = (snapshot.getValue().toString().equalsIgnoreCase("true")) ? photoKey : snapshot.getValue(String.class);
                            items.add(new PinnedItem(photoId));
                            photoKeys.put(photoId, photoKey);
                            pinnedKeys.add(photoId);
                            // Each pinned entry also goes through onItemProcessed, so its photo is
                            // resolved the same way as a paged post's.
                            feedListener.onItemProcessed(snapshot, null);
                        }
                    }
                    // The adapter receives the pinned ids in stored order; the list is empty when
                    // no pinned list exists.
                    adapter.pinnedPostIds = pinnedKeys;
                    PagedListLoader feedLoader = new PagedListLoader<>(activity, recyclerView, items,
                            null, Home.getRootReference()
                            .child("UserPostList")
                            .child(userId), loadSize, feedListener, String.class, true, false);
                    // The loader gets the same pinned id list before its first page request.
                    feedLoader.keys = pinnedKeys;
                    feedLoader.loadNextPage();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // On failure only an error toast appears; no loader starts, so no posts are
                    // added.
                    if (activity != null) ToastUsus.showError(activity);
                }
            });
        }
    }

    /**
     * Sets how many columns each item spans: view types 0 and 5 take one cell, while types 2, 3
     * and 4 take the full row at the current span count.
     */
    public static final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private final ProfileGridAdapter adapter;
        private final GridLayoutManager layoutManager;

        public GridSpanSizeLookup(ProfileGridAdapter adapter, GridLayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
        }

        @Override
        public int getSpanSize(int pos) {
            switch (adapter.getItemViewType(pos)) {
                case 0:
                case 5:
                    return 1;
                case 2:
                    return layoutManager.getSpanCount();
                case 4:
                    return layoutManager.getSpanCount();
                case 3:
                    return layoutManager.getSpanCount();
                default:
                    return -1;
            }
        }
    }
}
