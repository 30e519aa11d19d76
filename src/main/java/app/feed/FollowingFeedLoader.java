package app.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.models.EmptyBase;
import app.models.Photo;

/**
 * Fills a feed with the posts of a sorted id list (newest first): the story bar stays as item 0,
 * the posts follow in the list's order once all of a load have been read.
 */
public final class FollowingFeedLoader {
    /** Posts read per load. */
    public static final int PAGE_SIZE = 30;

    public final List<String> postIds;
    public final List<EmptyBase> posts;
    public final RecyclerView.Adapter adapter;
    public final Runnable onDone;

    public FollowingFeedLoader(List<String> postIds, List<EmptyBase> posts, RecyclerView.Adapter adapter, Runnable onDone) {
        this.postIds = postIds;
        this.posts = posts;
        this.adapter = adapter;
        this.onDone = onDone;
    }

    /** Drops the shown posts and reads the first page of the id list again. */
    public void refreshFeed() {
        if (posts.size() > 1) {
            posts.subList(1, posts.size()).clear();
        }
        final List<String> page = postIds.subList(0, Math.min(PAGE_SIZE, postIds.size()));
        final Map<String, Photo> read = new HashMap<>();
        final int[] answered = {0};
        if (page.isEmpty()) {
            adapter.notifyDataSetChanged();
            if (onDone != null) onDone.run();
            return;
        }
        for (final String postId : page) {
            Home.getRootReference().child("Photo").child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) read.put(postId, snapshot.getValue(Photo.class));
                    answer();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    answer();
                }

                private void answer() {
                    answered[0]++;
                    if (answered[0] < page.size()) return;
                    // Deleted posts are left out; the rest keep the id list's order.
                    for (String id : page) {
                        Photo post = read.get(id);
                        if (post != null) posts.add(post);
                    }
                    adapter.notifyDataSetChanged();
                    if (onDone != null) onDone.run();
                }
            });
        }
    }
}
