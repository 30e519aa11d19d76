/*
 * Shows bookmarked posts in a feed. One single read of the bookmark node gives the post ids. Then
 * one single read per id under "Photo" runs, each with a listener tied to a ClickHandler built
 * with the same keys. That handler's callback receives a map from key to post. It copies the found
 * posts into the list the FeedAdapter already holds, in key order, and notifies the adapter. Every
 * end of the load (no bookmarks, results in, bookmark read cancelled) runs HideViewerRunnable.
 */
package com.evrovan.media.odomamedia.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrovan.media.odomamedia.home.Home;
import com.evrovan.media.odomamedia.ui.activity.BaseActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.callbacks.SimpleCallback2;
import app.feed.FeedAdapter;
import app.follow.HideViewerRunnable;
import app.media.VideoPlayerHelper;
import app.models.EmptyBase;
import app.ui.binding.BookmarkedPostsBinding;
import overlay.ClickHandler;
import overlay.OverlayAnimatorUpdateListener;

/**
 * Shows the signed-in user's bookmarked posts, read from Bookmarks/{uid}/Posts (where the post's
 * bookmark button writes them), in the order of their ids.
 */
public class BookmarkedPostsViewer extends BaseActivity {

    public BookmarkedPostsBinding binding;
    /**
     * Handed to the adapter in onCreate and filled in place by the load, so it must not be
     * replaced by a new list.
     */
    public final ArrayList<EmptyBase> posts = new ArrayList<>();
    public FeedAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookmarkedPostsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list and layout manager the RecyclerView uses; posts is still
        // empty at this point.
        adapter = new FeedAdapter(this, posts, null, null, binding.emojiRainLayout, 4, layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // A single read, not a live listener, so bookmarks changed while the screen is open show
        // up only when it is opened again.
        android.support.v4.media.c_2.c(Home.getDatabaseRoot().child("Bookmarks"), "Posts")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Children come in key order, which becomes the order the posts are shown
                        // in.
                        final ArrayList<String> keys = new ArrayList<>();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            // "count" sits beside the post ids and is not a post
                            if (!"count".equals(child.getKey())) keys.add(child.getKey());
                        }
                        // With no ids no post reads would start, so the load ends here with an
                        // empty list.
                        if (keys.isEmpty()) {
                            new HideViewerRunnable(BookmarkedPostsViewer.this, false).run();
                            return;
                        }
                        // Built with the full key list before any read starts, so every per-post
                        // listener below reports to this one handler.
                        ClickHandler collector = new ClickHandler(keys, new SimpleCallback2<HashMap<String, EmptyBase>>() {
                            @Override
                            public void einfachesCallback(HashMap<String, EmptyBase> found) {
                                // Deleted posts have no entry and are left out.
                                for (String key : keys) {
                                    // Walking keys rather than the map keeps bookmark order; e.g.
                                    // keys [a, b, c] with b not in found gives posts a, c.
                                    if (found.containsKey(key)) posts.add(found.get(key));
                                }
                                adapter.notifyDataSetChanged();
                                new HideViewerRunnable(BookmarkedPostsViewer.this, false).run();
                            }
                        });
                        // One read per key, all started at once; each listener is given its key.
                        for (String key : keys) {
                            android.support.v4.media.session.d_2.a("Photo", key)
                                    .addListenerForSingleValueEvent(new OverlayAnimatorUpdateListener(collector, key));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // On a failed bookmark read the list stays empty and no error message is
                        // shown.
                        new HideViewerRunnable(BookmarkedPostsViewer.this, false).run();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The static helper is released before the activity's own teardown runs.
        VideoPlayerHelper.release();
        super.onDestroy();
    }
}
