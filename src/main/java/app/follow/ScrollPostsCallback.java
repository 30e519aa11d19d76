/*
 * Receives a batch of loaded posts for ScrollPostsProfileActivity and appends them to its static
 * postList in the order of activity.photoKeys. Ad keys become MarkerModel placeholders, and
 * photoKeys is cleared once the batch is used. The loaded posts are also merged into the shared
 * ProfileController's photoCache when one exists.
 */
package app.follow;

import com.evrovan.media.odomamedia.profile.ScrollPostsProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callbacks.SimpleCallback2;
import app.comments.ProfileController;
import app.models.EmptyBase;
import app.models.MarkerModel;

public final class ScrollPostsCallback extends SimpleCallback2 {

    public final ScrollPostsProfileActivity activity;

    public ScrollPostsCallback(ScrollPostsProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void einfachesCallback(Object hashMapPosts) {
        // The argument is a map from post key to post. Raw casts are used, so an argument of
        // another type fails here with ClassCastException.
        HashMap<String, EmptyBase> hashMap = (HashMap) hashMapPosts;

        List<EmptyBase> postsFromGroup = new ArrayList<>();

        for (int i = 0; i < activity.photoKeys.size(); i++) {

            String key = (String) activity.photoKeys.get(i);

            // ad slots are kept as placeholder entries in the post list
            if (key.equals("FEED_AD___STRING")) {

                // Example: keys [a, FEED_AD___STRING, b] give [post a, MarkerModel, post b].
                postsFromGroup.add(new MarkerModel());
            } else {
                postsFromGroup.add(hashMap.get(key));
            }
        }

        ScrollPostsProfileActivity.postList.addAll(postsFromGroup);
        activity.adapter.notifyDataSetChanged();

        // Clearing after the append keeps the next batch from adding these keys again.
        activity.photoKeys.clear();

        ProfileController stateActivity = ScrollPostsProfileActivity.sharedState;
        if (stateActivity != null) {
            stateActivity.photoCache.putAll((HashMap) hashMap);
        }
    }
}
