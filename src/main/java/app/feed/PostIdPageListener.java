/*
 * Answers a following-feed loader's request for a page's items. loadItems starts one single-value
 * read per post id under "Photo", collects the answers, and calls pageCallback once, after every
 * read has answered. A story bar entry is put first only while the shared posts list is still
 * empty. onLoadFinished then runs the caller's onDone.
 */
package app.feed;

import androidx.annotation.NonNull;

import com.evrovan.media.odomamedia.home.Home;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks.SimpleCallback2;
import app.models.EmptyBase;
import app.models.Photo;
import app.models.StoryHighlight;

/**
 * Turns a page of post ids of the following feed into the posts (Photo/id), in the page's order,
 * leaving out deleted ones; the feed's first page starts with the story bar.
 */
public final class PostIdPageListener extends FeedLoadListener<String> {
    /**
     * The feed's shown list, shared with the adapter; here it is only checked for emptiness.
     */
    public final List<EmptyBase> posts;
    public final Runnable onDone;

    public PostIdPageListener(List<EmptyBase> posts, Runnable onDone) {
        this.posts = posts;
        this.onDone = onDone;
    }

    @Override
    public void loadItems(final List<String> pageKeys, final SimpleCallback2 pageCallback) {
        final List<EmptyBase> page = new ArrayList<>();
        if (posts.isEmpty()) {
            page.add(new StoryHighlight());
        }
        // With no keys no read would ever answer, so the callback runs here at once.
        if (pageKeys.isEmpty()) {
            pageCallback.einfachesCallback(page);
            return;
        }
        // Reads can answer in any order; the map lets the last answer rebuild the key order, e.g.
        // keys [a, b, c] with b missing give [a, c].
        final Map<String, Photo> read = new HashMap<>();
        final int[] answered = {0};
        for (final String postId : pageKeys) {
            Home.getRootReference().child("Photo").child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) read.put(postId, snapshot.getValue(Photo.class));
                    answer();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // A failed read still counts, so one error cannot stall the page; that post is
                    // left out.
                    answer();
                }

                private void answer() {
                    answered[0]++;
                    if (answered[0] < pageKeys.size()) return;
                    for (String id : pageKeys) {
                        Photo post = read.get(id);
                        if (post != null) page.add(post);
                    }
                    pageCallback.einfachesCallback(page);
                }
            });
        }
    }

    @Override
    public void onLoadFinished(boolean firstPage) {
        // onDone may be null.
        if (onDone != null) onDone.run();
    }
}
