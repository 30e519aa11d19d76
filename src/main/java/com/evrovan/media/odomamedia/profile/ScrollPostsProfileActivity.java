/*
 * Shows one user's posts, taken from the static postList, in a vertical RecyclerView backed by
 * FeedAdapter, optionally snapping one item per page, and opens at the requested start position.
 * The static postList and userPostsQuery must be assigned before the activity starts and are reset
 * to null in onDestroy. When a lastInitKey extra is present, a PagedListLoader reads keys from the
 * user's post list into photoKeys, and each loaded page starts single-value reads of the matching
 * Photo entries. A scroll listener then refreshes video and photo previews and reacts when the
 * first fully visible item changes.
 */
package com.evrovan.media.odomamedia.profile;

import app.feed.FeedLoadListener;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.d_2;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.follow.ScrollPostsCallback;

import app.comments.ProfileController;

import app.feed.FeedAdapter;

import app.callbacks.PagedListLoader;

import app.callbacks.SimpleCallback;

import app.media.FeedScrollHelper;

import app.media.VideoPlayerHelper;

import app.models.EmptyBase;

import app.ui.binding.ProfilePostsScrollBinding;

import app.blur.BlurHelper;

import com.appodeal.ads.networking.a_2;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.ui.premium.PremiumSubHelper;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.luolc.emojirain.EmojiRainLayout;

import overlay.ClickHandler;
import overlay.OverlayAnimatorUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.bradevex.ActionGate;

import immersive.ImmersiveModeHelper;

import app.session.SessionHelper;

// Activity hosting a vertical snap-scrolling feed for the posts of a single user.
public class ScrollPostsProfileActivity extends BaseActivity {

    public ProfilePostsScrollBinding binding;
    public String userId;
    public int startPosition;
    /**
     * Key from the intent that becomes the only entry of the loader's loadedKeys; when it is null,
     * neither the loader nor the scroll listener is installed.
     */
    public String lastInitKey;
    /**
     * Filled by the PagedListLoader and handed to a new ClickHandler each time a page is loaded.
     */
    public ArrayList<String> photoKeys;
    public LinearLayoutManager layoutManager;
    public FeedAdapter adapter;
    public boolean openedFromProfileFragment;

    /**
     * Read by onCreate, which stops with an error toast when it is null, and set back to null in
     * onDestroy, so each launch needs a freshly assigned list.
     */
    public static ArrayList<EmptyBase> postList;
    /**
     * Kept across launches only until onDestroy; when null, onCreate builds it from
     * UserPostList/userId.
     */
    public static Query userPostsQuery;
    public static ProfileController sharedState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfilePostsScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        userId = extras.getString("userID");
        // -1 marks a missing extra; it is replaced with 0 further down.
        startPosition = extras.getInt("startPosition", -1);
        lastInitKey = extras.getString("lastInitKey");
        extras.getBoolean("isOpenedFromGridView", false);
        openedFromProfileFragment = extras.getBoolean("isOpenedFromProfileFragment", false);

        // Returning here skips the back button, adapter, loader and scroll listener, so the screen
        // keeps only its inflated layout.
        if (postList == null) {
            Objects.toString(postList);
            ToastUsus.showError(this);
            return;
        }

        // A missing key only shows an error here; the feed is still displayed, and paging is
        // skipped at the later early return.
        if(lastInitKey == null) {
            ToastUsus.showError(this);
        }

        // Example: extras without startPosition give -1, which becomes 0, so the list opens at its
        // first item and scrollToPosition is not called.
        if(startPosition == -1) {
            startPosition = 0;
            ToastUsus.showError(this);
        }

        photoKeys = new ArrayList<>();

        binding.backButton.setOnClickListener(v -> finish());

        try {
            EmojiRainLayout emojiRainLayout = binding.emojiRainLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Blur is applied only for non-premium users; the preference defaults to false, so blur
        // stays on until the user turns it off.
        if (!PremiumSubHelper.isPremium()) {
            if(!PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("KEY___TURNED_OFF_BLUR_NSFW", false)) {
                FrameLayout bannerContainer = binding.bannerContainer;
                BlurHelper.applyBlur(this);
            }
        }


        for(int i = 0; i < postList.size(); i++) {
            a_2.c();
        }

        layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);

        // enable snapping
        boolean useScrollHelper = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                .getBoolean("KEY___USE_SCROLL_HELPER", true);
        if(useScrollHelper) {
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.recyclerView);
        }


        // Given to the adapter as postActions, so adapter code can close this screen through it.
        SimpleCallback closeCallback = new SimpleCallback() {
            @Override
            public final void einfachesCallback() {
                ScrollPostsProfileActivity.this.finish();
            }
        };

        adapter = new FeedAdapter(this, postList, null, null, binding.emojiRainLayout, 4, layoutManager);
        adapter.shuffled = openedFromProfileFragment;
        adapter.postActions = closeCallback;
        binding.recyclerView.setAdapter(adapter);


        // postList is already in memory, so the list is refreshed and the progress bar hidden
        // right away, with no load to wait for.
        adapter.notifyDataSetChanged();
        binding.progressBar.setVisibility(View.INVISIBLE);

        // Position 0 is where a new list starts, so scrolling is only needed for other positions.
        if(startPosition != 0) {
            binding.recyclerView.scrollToPosition(startPosition);
        }

        if(lastInitKey == null) return;

        FeedLoadListener<String> myCallback = new FeedLoadListener<String>() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public String mapValue(String value) {
                return value;
            }

            @Override
            public String createKeyedItem(String key, DataSnapshot snapshot) {
                // If the stored value reads "true" in any case, the child key itself is the item;
                // otherwise the value is read as a String. Example: key "abc" with value true
                // gives "abc", key "abc" with value "xyz" gives "xyz".
                return snapshot.getValue().toString().equalsIgnoreCase("true")
                        ? key : snapshot.getValue(String.class);
            }

            @Override
            public boolean shouldAddItem(DataSnapshot snapshot, List<String> keys) {
                return true;
            }

            @Override
            public void onItemProcessed(DataSnapshot snapshot, List<String> keys) {
                a_2.c();
            }

            @Override
            public void onPageRequested(boolean hasMore) {
                // no-op
            }

            @Override
            public void onLoadError() {
                // no-op
            }

            @Override
            public void onPageLoaded(boolean initialLoad) {
                // For each loaded page a new ClickHandler is built over photoKeys, and for each of
                // its count keys a one-time read of the ("Photo", key) query is attached with an
                // OverlayAnimatorUpdateListener.
                ScrollPostsCallback callback = new ScrollPostsCallback(ScrollPostsProfileActivity.this);
                ClickHandler overlayManager = new ClickHandler(photoKeys, callback);

                for (int i = 0; i < overlayManager.count; i++) {
                    String key = overlayManager.keys.get(i);

                    d_2.a("Photo", key)
                       .addListenerForSingleValueEvent(
                               new OverlayAnimatorUpdateListener(overlayManager, key));
                }
            }
        };

        // A query set before launch is reused; otherwise it is built from the root reference.
        if (userPostsQuery == null) {
            userPostsQuery = Home.getRootReference().child("UserPostList").child(userId);
        }

        PagedListLoader<String, String, String> loader = new PagedListLoader<>(
                this,
                binding.recyclerView,
                photoKeys,
                null,
                userPostsQuery,
                16,
                myCallback,
                String.class,
                true,
                false
        );

        // These fields are set after construction: endReached is forced to true, and loadedKeys is
        // replaced with a one-element list holding lastInitKey.
        loader.endReached = true;
        ArrayList<String> initKeys = new ArrayList<>();

        initKeys.add(lastInitKey);

        loader.loadedKeys = initKeys;

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0, so the first settle on any item other than position 0 counts as a
            // change.
            public int lastFirstVisible = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                FeedScrollHelper.updateVideoPreview(ScrollPostsProfileActivity.this,
                        binding.recyclerView,
                        layoutManager,
                        postList);
                FeedScrollHelper.updatePhotoPreview(ScrollPostsProfileActivity.this,
                        layoutManager,
                        postList);

                // RecyclerView returns NO_POSITION (-1) when no item is fully visible, and that
                // value also counts as a change against the stored index.
                int newFirstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();

                // ActionGate is consulted only when the first fully visible item differs from the
                // previous settle, not on every scroll state change.
                if(lastFirstVisible != newFirstVisible) {
                    ActionGate.showVintIfAllowed(ScrollPostsProfileActivity.this, 2, null);
                }

                lastFirstVisible = newFirstVisible;
            }
        });
    }

    @Override
    public final void onDestroy() {
        // The player is released and the static inputs are reset, so a later launch cannot reuse
        // this screen's posts or query.
        VideoPlayerHelper.release();
        postList = null;
        userPostsQuery = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Video is paused and the session refreshed before super.onPause; immersive mode is
        // cleared afterwards and applied again in onResume.
        VideoPlayerHelper.pause(this);
        SessionHelper.refreshSession(this);
        super.onPause();
        ImmersiveModeHelper.clearImmersive(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersive(this);
    }
}
