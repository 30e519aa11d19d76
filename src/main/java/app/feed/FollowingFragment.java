package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.evrovan.media.odomamedia.utils.logging.ToastUsus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.FollowingFeedLoader;
import app.models.EmptyBase;
import app.models.StoryHighlight;
import app.ui.binding.FollowingFeedBinding;

/**
 * The feed's "following" tab: the story bar of followed users and their newest posts. The list
 * is static because the feed's pager scrolls it to the top from outside.
 */
public class FollowingFragment extends Fragment {
    /**
     * onDestroyView clears this only while it still points at that view's own list.
     */
    public static RecyclerView recyclerView;
    /** Story bar: user ids (the own one first) and, at the same index, whether it was seen. */
    public static List<String> storyIds;
    public static List<Boolean> viewedFlags;
    /** Post ids of the followed users, newest first. */
    public static List<String> sortedUserIds = new ArrayList<>();

    public FollowingFeedBinding binding;
    public final List<EmptyBase> posts = new ArrayList<>();
    public FeedAdapter adapter;
    public FeedLoader feedLoader;
    /** Passes finished of the two the feed needs: the post ids and the story bar. */
    public int loadPasses;
    /** Followed users whose post lists have been read, and story checks answered. */
    public int userLoadCount;
    public int storyLoadCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FollowingFeedBinding.inflate(inflater, container);
        // The story lists are static and outlive the view: they are made once and then reused, so
        // a new view shows the last story bar until it reloads.
        if (storyIds == null || viewedFlags == null) {
            storyIds = new ArrayList<>();
            viewedFlags = new ArrayList<>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        posts.clear();
        // Row 0 is always the story bar.
        posts.add(new StoryHighlight());
        // The adapter holds these same list objects, so later edits to storyIds and viewedFlags
        // show after a notify.
        adapter = new FeedAdapter((BaseActivity) requireActivity(), posts, storyIds, viewedFlags, null, 1, layoutManager);
        recyclerView.setAdapter(adapter);
        feedLoader = new FeedLoader();
        binding.refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once, and loadingView shows the reload's progress instead.
            binding.refreshLayout.setRefreshing(false);
            load();
        });
        load();
        return binding.getRoot();
    }

    /** Reads the followings, then their post lists and stories; RecentUsersListener drives it. */
    public void load() {
        String uid = Home.getCurrentUserId();
        // Signed out: nothing is read.
        if (uid == null) return;
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.emptyHint.setVisibility(View.GONE);
        Home.getRootReference().child("Following").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    // Nobody followed: no post or story read will answer. The story bar keeps
                    // the own entry, for adding a story.
                    storyIds.clear();
                    viewedFlags.clear();
                    storyIds.add(uid);
                    viewedFlags.add(false);
                    sortedUserIds.clear();
                    // The old pager is dropped before posts is cleared; refreshFeed makes a new
                    // one on the next load.
                    if (feedLoader.pager != null) feedLoader.pager.detach();
                    feedLoader.pager = null;
                    posts.clear();
                    posts.add(new StoryHighlight());
                    adapter.notifyDataSetChanged();
                    binding.loadingView.setVisibility(View.GONE);
                    binding.emptyHint.setVisibility(View.VISIBLE);
                    return;
                }
                new RecentUsersListener(FollowingFragment.this, new ArrayList()).onDataChange(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the lists keep whatever the last load left.
                binding.loadingView.setVisibility(View.GONE);
                ToastUsus.showErrorToast(getActivity());
            }
        });
    }

    /** One story check answered; after the last of total the story bar is complete. */
    public void checkStory(int total) {
        storyLoadCount++;
        // Answers are counted, not successes. Example: with total 3, the first two calls return
        // and the third redraws row 0.
        if (storyLoadCount < total) return;
        adapter.notifyItemChanged(0);
        loadPasses++;
        // loadPasses also counts the post-id pass, so posts show only after both have finished.
        if (loadPasses >= 2) {
            feedLoader.refreshFeed();
        }
    }

    /** Shows the posts once both the post ids and the story bar are loaded. */
    public final class FeedLoader {
        /** Pages the post ids into the feed as the list is scrolled to its end. */
        public FollowingFeedLoader<String> pager;

        public void refreshFeed() {
            if (binding == null || getActivity() == null) return;
            if (pager != null) pager.detach();
            // The pager gets a copy of the ids, so later changes to sortedUserIds do not reach it.
            pager = new FollowingFeedLoader<>(new ArrayList<>(sortedUserIds), getActivity(), binding.recyclerView, posts, adapter,
                    new PostIdPageListener(posts, () -> {
                        // binding is checked again because this runs later, when the page's reads
                        // answer.
                        if (binding != null) binding.loadingView.setVisibility(View.GONE);
                    }));
            // The loader empties the shown list: the adapter hears of it before the next
            // layout, and a feed without posts keeps its story bar.
            if (sortedUserIds.isEmpty()) posts.add(new StoryHighlight());
            adapter.notifyDataSetChanged();
            pager.loadNextPage();
        }
    }

    @Override
    public void onDestroyView() {
        // Another instance may have set the static field since then; only this view's own list is
        // cleared.
        if (recyclerView == binding.recyclerView) recyclerView = null;
        super.onDestroyView();
    }
}
