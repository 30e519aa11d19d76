/*
 * Shows a vertically scrolling feed of posts from a query source, with optional page snapping,
 * swipe-to-refresh and muted or blocked users. onCreateView builds the layout manager, adapter,
 * callbacks and CommentDiffing loader in that order, then makes the first load. The callbacks come
 * before the loader because the loader is constructed with them, and the loader exists before
 * refreshFeed dereferences it. One loader is kept for the fragment's life: rebuildLoader swaps its
 * query and refreshFeed clears its page state. On pause the loader is detached, on resume it is
 * reattached, and on destroy it is flagged released.
 */
package app.brivelin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.firestore.Query;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.luolc.emojirain.EmojiRainLayout;

import java.util.ArrayList;
import java.util.Map;

import app.blocking.BlockedUsers;
import app.callbacks.CommentDiffing;
import app.callbacks.VibrationHelper;
import app.device.DeviceUtil;
import app.feed.FeedAdapter;
import app.media.VideoPlayerHelper;
import app.models.EmptyBase;
import app.session.SessionHelper;
import app.ui.binding.DiscoverPostsPageBinding;
import app.util.MuteStorage;

public class FeedFragment extends Fragment {

    public FeedFragment() {}
    public BaseActivity baseActivity;
    /**
     * Time in milliseconds of the last swipe refresh that was accepted. It starts at 0, so the
     * first swipe is never debounced, and the load made from onCreateView does not update it.
     */
    public long lastRefreshTime;
    /**
     * Ids from the "Feed_MutedUIDs" storage plus the blocked users. An id in both lists appears
     * twice, because ArrayList.addAll keeps duplicates.
     */
    public ArrayList<String> mutedUids;
    public DiscoverPostsPageBinding binding;

    //feed things
    public FeedAdapter feedAdapter;
    public ArrayList<EmptyBase> feedItems;
    /**
     * Must be assigned before onCreateView runs. It supplies both the loader's query and the count
     * given to the adapter.
     */
    public PhotoQuerySource feedSource;
    public ArrayList<Map<String, Object>> feedData;
    public CommentDiffing feedLoader;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BriveLinCallbacks feedHelper;
    public boolean refreshing;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //init ui

        binding = DiscoverPostsPageBinding.inflate(inflater, container);
        FrameLayout root = binding.root;

        recyclerView = binding.postRecyclerView;

        DeviceUtil.getScreenType(getActivity());

        //init
        feedItems = new ArrayList<>();
        feedData = new ArrayList<>();

        //init helpers
        SessionHelper.begin(getContext());



        // Without a source, the root is returned before the adapter, loader and refresh listener
        // are created, so those fields stay null and the list stays empty.
        if(feedSource == null){
            return root;
        }

        layoutManager = new LinearLayoutManager(getContext());
        binding.postRecyclerView.setLayoutManager(layoutManager);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
        // Snapping stays on unless the preference has been stored as false.
        boolean useHelper = sharedPreferences.getBoolean("KEY___USE_SCROLL_HELPER", true);
        if(useHelper){
            new PagerSnapHelper().attachToRecyclerView(binding.postRecyclerView);
        }

        // Initialize FeedAdapter
        feedAdapter = new FeedAdapter(
                baseActivity,
                feedItems,         // items list
                null,
                null,
                binding.groupEmojiContainer,
                feedSource.getCount(),
                layoutManager
        );

        // Connect adapter to RecyclerView
        binding.postRecyclerView.setAdapter(feedAdapter);

        // Load muted UIDs
        mutedUids = MuteStorage.load(getContext(), "Feed_MutedUIDs");
        ArrayList<String> blockedUids = BlockedUsers.load(getContext());
        mutedUids.addAll(blockedUids);

        //create callbacks
        feedHelper = new BriveLinCallbacks(this);

        //init loader
        rebuildLoader();

        //add on scroll listener
        binding.postRecyclerView.addOnScrollListener(new FeedScrollListener(this));

        //finally load first entries
        refreshFeed();

        //swipe to refresh
        binding.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(feedLoader == null){
                    return;
                }

                // While the indicator that refreshFeed shows is still visible, the swipe is
                // cancelled instead of starting another reload.
                if(binding.initImageLoadingBottom.getVisibility() == View.VISIBLE){
                    binding.swipeContainer.setRefreshing(false);
                    return;
                }

                binding.swipeContainer.setRefreshing(true);

                //debounce 4 sec
                long currentTimeMillis = System.currentTimeMillis();
                // For example, with lastRefreshTime at 10000 and a swipe at 13500, the gap is
                // 3500, which is at most 4000. The spinner is then cleared after 180 ms and
                // nothing reloads. A swipe at 14500 reloads and stores the new time.
                boolean debounce = currentTimeMillis - lastRefreshTime <= 4000;
                if(debounce){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.swipeContainer.setRefreshing(false);
                        }
                    }, 180);
                    return;
                }

                lastRefreshTime = System.currentTimeMillis();
                refreshFeed();
            }
        });

        try{
            EmojiRainLayout emojiContainer  = binding.groupEmojiContainer;
        } catch (Exception e){
            e.printStackTrace();
        }

        return root;
    }

    /**
     * Returns at once if the initial indicator is already hidden, so the light vibration fires
     * only on a real change. Otherwise it hides the view 50 ms later through a Handler on the
     * calling thread's looper.
     */
    public final void hideTopView(boolean vibrate){
        if(binding.initImageLoadingBottom.getVisibility() != View.VISIBLE){
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.initImageLoadingBottom.setVisibility(View.GONE);
                if(vibrate){
                    VibrationHelper.vibrateLight(getContext());
                }
            }
        }, 50);
    }

    /**
     * Works like hideTopView, but for the onScrollLoadingBottom indicator.
     */
    public final void hideBottomView(boolean vibrate){
        if(binding.onScrollLoadingBottom.getVisibility() != View.VISIBLE){
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.onScrollLoadingBottom.setVisibility(View.GONE);
                if(vibrate){
                    VibrationHelper.vibrateLight(getContext());
                }
            }
        }, 50);
    }

    /**
     * Restarts the feed from its first page. It attaches the loader and points it at the current
     * query, then shows the initial indicator. It empties the visible items along with the
     * loader's items, loaded documents and lastLoadTime, so that loadNextPage fetches page one
     * again. feedLoader must already exist.
     */
    public final void refreshFeed(){
        feedLoader.attach();
        rebuildLoader();
        binding.initImageLoadingBottom.setVisibility(View.VISIBLE);
        binding.swipeContainer.setRefreshing(false);
        feedItems.clear();
        feedAdapter.notifyDataSetChanged();

        // Reset feedLoader
        feedLoader.items.clear();
        feedLoader.loadedDocuments.clear();
        feedLoader.lastLoadTime = 0;

        feedLoader.loadNextPage();
    }

    /**
     * The first call creates the loader with the recycler view, feedData, the query, 15 and
     * feedHelper. Later calls only replace baseQuery, so the same loader object, with its
     * attachment, is kept.
     */
    public final void rebuildLoader(){
        Query query = feedSource.getQuery();

        if(feedLoader == null){
            feedLoader = new CommentDiffing(getActivity(), binding.postRecyclerView, feedData, query, 15, feedHelper);
        } else {
            feedLoader.baseQuery = query;
        }
    }

    @Override
    public void onPause() {
        // Video playback is released and paused, and the session ended, before the loader is
        // detached.
        VideoPlayerHelper.release();
        VideoPlayerHelper.pause(getContext());
        SessionHelper.end(getContext());

        if(feedLoader != null){
            feedLoader.detach();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreateView can run again with a new view while the same loader is kept. The loader is
        // therefore detached, given the current recyclerView, and attached again.
        if(feedLoader != null){
            feedLoader.detach();
            feedLoader.recyclerView = recyclerView;
            feedLoader.attach();
        }
    }

    @Override
    public void onDestroy() {
        VideoPlayerHelper.release();

        if(feedLoader != null){
            // Only flagged here; the loader was already detached in onPause.
            feedLoader.released = true;
        }

        super.onDestroy();
    }

}
