package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callbacks.FollowingFeedLoader;
import app.callbacks.SimpleCallback;
import app.models.EmptyBase;
import app.models.StoryHighlight;
import app.ui.binding.FollowingFeedBinding;

/**
 * The classic home feed: the story bar of followed users with a story from the last 24 hours,
 * then the newest posts of the users the current user follows.
 */
public class HomeFragment2 extends Fragment {
    /** Story bar: user ids (the own one first) and, at the same index, whether it was seen. */
    public static List<String> extraItems = new ArrayList<>();
    public static List<Boolean> extraIds = new ArrayList<>();
    /** Post ids of the followed users, newest first. */
    public static List<String> postIds = new ArrayList<>();
    /** Set when the signed-in account changed: the feed loads again when it is shown. */
    public static boolean pendingRefresh;

    public FollowingFeedBinding binding;
    public final List<EmptyBase> posts = new ArrayList<>();
    public FeedAdapter adapter;
    public FollowingLoader followingLoader;
    /** Loads finished of the two a feed needs: the post ids and the story bar. */
    public int completedLoads;
    /** Followed users whose post lists have been read. */
    public int scrollCount;
    /** Story checks answered. */
    public int pendingCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FollowingFeedBinding.inflate(inflater, container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        posts.clear();
        posts.add(new StoryHighlight());
        // The adapter shares the static story lists, so clearing and refilling them shows after a
        // notify.
        adapter = new FeedAdapter((BaseActivity) requireActivity(), posts, extraItems, extraIds, null, 1, layoutManager);
        binding.recyclerView.setAdapter(adapter);
        followingLoader = new FollowingLoader();
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            load();
        });
        load();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // binding is null before the first onCreateView; the flag then waits, and onCreateView
        // loads anyway.
        if (pendingRefresh && binding != null) {
            load();
        }
    }

    /** Reads the followings' count and list, then their posts and stories. */
    public void load() {
        // The flag is cleared first, so a load started for any reason also settles a pending
        // refresh.
        pendingRefresh = false;
        String uid = Home.getUid();
        if (uid == null) return;
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.emptyHint.setVisibility(View.GONE);
        // This count read runs alongside the list read below, and their answers may come in either
        // order.
        Home.getRootRef().child("Users").child(uid).child("followingCount").addListenerForSingleValueEvent(new FollowingCountListener(this));
        Home.getRootRef().child("Following").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    // Nobody followed: no post or story read will answer. The story bar keeps
                    // the own entry, for adding a story.
                    clearFeedLists();
                    extraItems.add(uid);
                    extraIds.add(false);
                    postIds.clear();
                    if (followingLoader.pager != null) followingLoader.pager.detach();
                    followingLoader.pager = null;
                    posts.clear();
                    posts.add(new StoryHighlight());
                    adapter.notifyDataSetChanged();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.emptyHint.setVisibility(View.VISIBLE);
                    return;
                }
                new RecentPostsListener(HomeFragment2.this, new ArrayList()).onDataChange(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the red hint shows, and the lists keep the previous load.
                showRedHint();
                binding.loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks the followings read against the stored count: fewer than expected (up to the 100
     * read) means some did not load, and failed runs; otherwise done runs.
     */
    public void checkFollowingStamps(long count, Iterator<String> followings, SimpleCallback done, SimpleCallback failed) {
        long read = 0;
        // Only counts; the iterator is used up afterwards.
        while (followings.hasNext()) {
            followings.next();
            read++;
        }
        // At most 100 are expected. Example: count 250 with 100 read runs done; count 5 with 3
        // read runs failed.
        if (read < Math.min(count, 100L)) {
            failed.einfachesCallback();
        } else {
            done.einfachesCallback();
        }
    }

    public void clearFeedLists() {
        // Both lists are cleared together, so ids and seen flags stay at matching indexes.
        extraItems.clear();
        extraIds.clear();
    }

    /** One story check answered; after the last of total the story bar is complete. */
    public void onLoadStep(int total) {
        pendingCount++;
        // Example: with total 4, the fourth answer redraws row 0.
        if (pendingCount < total) return;
        adapter.notifyItemChanged(0);
        completedLoads++;
        // completedLoads also counts the post-id load, so posts show only after both.
        if (completedLoads >= 2) {
            followingLoader.onLoaded();
        }
    }

    public void showRedHint() {
        if (binding != null) binding.redHint.setVisibility(View.VISIBLE);
    }

    public void hideRedHint() {
        if (binding != null) binding.redHint.setVisibility(View.GONE);
    }

    /** Shows the posts once both the post ids and the story bar are loaded. */
    public final class FollowingLoader {
        /** Pages the post ids into the feed as the list is scrolled to its end. */
        public FollowingFeedLoader<String> pager;

        public void onLoaded() {
            // If the view or activity is gone, this returns and postIds stay for the next load.
            if (binding == null || getActivity() == null) return;
            if (pager != null) pager.detach();
            // The pager gets a copy of postIds, so later changes do not reach it.
            pager = new FollowingFeedLoader<>(new ArrayList<>(postIds), getActivity(), binding.recyclerView, posts, adapter,
                    new PostIdPageListener(posts, new HideLoadingRunnable(HomeFragment2.this, false)));
            // The loader empties the shown list: the adapter hears of it before the next
            // layout, and a feed without posts keeps its story bar.
            if (postIds.isEmpty()) posts.add(new StoryHighlight());
            adapter.notifyDataSetChanged();
            pager.loadNextPage();
        }
    }
}
