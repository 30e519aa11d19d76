/*
 * Opens a post tapped in a profile grid. The navigation is wrapped in a callback and handed to
 * ActionGate.showVintIfAllowed, with a value of 4 for the grid layout and 3 otherwise; this class
 * never runs the callback directly. With no Photo, the immersive single-post viewer opens. With a
 * Photo, and unless the old-home preference is set, a scrollable viewer opens over all loaded
 * pinned posts, which it receives through static fields of ScrollPostsProfileActivity. With the
 * preference set, the old single-post viewer opens.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.evrovan.media.odomamedia.profile.ScrollPostsProfileActivity;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_Immersive;
import com.evrovan.media.odomamedia.profile.ViewPostActivity_OldHome;
import com.evrovan.nnkphbs.patriots.R;

import app.bradevex.ActionGate;
import app.models.EmptyBase;
import app.models.FeedItem;
import app.models.Photo;
import app.models.PinnedItem;

import java.util.ArrayList;

public final class PostClickListener implements View.OnClickListener {

    public final ProfileGridAdapter owner;
    public final String postId;
    public final Photo post;
    public final boolean useGridLayout;

    public PostClickListener(ProfileGridAdapter owner, String postId, Photo post, boolean useGridLayout) {
        this.owner = owner;
        this.postId = postId;
        this.post = post;
        this.useGridLayout = useGridLayout;
    }

    @Override
    public void onClick(View view) {

        SimpleCallback callback = new SimpleCallback() {
            @Override
            public void einfachesCallback() {
                // May be null when displayNames has no entry; it is still sent as the
                // "userPostList_ID" extra.
                String userPostListId = owner.displayNames.get(postId);
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(owner.activity.getApplicationContext());
                boolean isOldHomefrag = prefs.getBoolean("KEY___USE_OLD_HOMEFRAG", false);
                if (post == null) {
                    Intent intent = new Intent(owner.activity, ViewPostActivity_Immersive.class);
                    intent.putExtra("postID", postId);
                    intent.putExtra("userID", owner.userId);
                    intent.putExtra("userPostList_ID", userPostListId);
                    intent.putExtra("isOpenedFromGridView", true);
                    owner.activity.startActivity(intent);
                    owner.activity.overridePendingTransition(R.anim.fade_in_open_post3,
                            R.anim.fade_in_open_post3_background);
                } else {
                    if (!isOldHomefrag) {
                        // Stays -1 when the tapped post is not among the collected posts.
                        int startPosition = -1;
                        ArrayList<EmptyBase> posts = new ArrayList<>();
                        // Collects, in adapter order, only PinnedItem entries whose post id has a
                        // Photo in postsById. Example: items [pinned A, other, pinned B with no
                        // photo, pinned C] with C tapped gives posts [A, C] and startPosition 1.
                        for (int i = 0; i < owner.items.size(); i++) {
                            FeedItem item = owner.items.get(i);
                            if (!(item instanceof PinnedItem)) continue;
                            String key = ((PinnedItem) item).getPostID();
                            Photo val = owner.postsById.get(key);
                            if (val == null) continue;
                            if (post != null) {
                                posts.add(val);
                                if (val.getPhotoID().equals(post.getPhotoID())) startPosition = posts.size() - 1;
                            }
                        }

                        ProfileGridAdapter adapter = owner;
                        // A null query leaves the static field with whatever value it held before.
                        if (adapter.query != null)
                            ScrollPostsProfileActivity.userPostsQuery = adapter.query;

                        // The list and the profile state go through static fields rather than
                        // extras, so they must be set before startActivity. The cast throws
                        // ClassCastException if profileState is of another type.
                        ScrollPostsProfileActivity.postList = posts;
                        ScrollPostsProfileActivity.sharedState = (app.comments.ProfileController) adapter.profileState;

                        String lastInitKey = null;

                        try {
                            // Throws when the list is empty or its last item is not a PinnedItem;
                            // lastInitKey then stays null.
                            lastInitKey = owner.displayNames.get(((PinnedItem) owner.items.get(adapter.items.size() - 1)).getPostID());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Intent intent = new Intent(owner.activity, ScrollPostsProfileActivity.class);
                        intent.putExtra("userID", owner.userId);
                        intent.putExtra("startPosition", startPosition);
                        intent.putExtra("lastInitKey", lastInitKey);
                        // True only when the adapter has no query.
                        intent.putExtra("isOpenedFromGridView", adapter.query == null);
                        owner.activity.startActivity(intent);
                        owner.activity.overridePendingTransition(R.anim.fade_in_open_post3,
                                R.anim.fade_in_open_post3_background);
                    } else {
                        Intent intent = new Intent(owner.activity, ViewPostActivity_OldHome.class);
                        intent.putExtra("postID", postId);
                        intent.putExtra("userID", owner.userId);
                        intent.putExtra("userPostList_ID", userPostListId);
                        intent.putExtra("isOpenedFromGridView", true);
                        owner.activity.startActivity(intent);
                        owner.activity.overridePendingTransition(R.anim.fade_in_open_post3,
                                R.anim.fade_in_open_post3_background);
                    }
                }
            }
        };

        int colsCount = useGridLayout ? 4 : 3;
        ActionGate.showVintIfAllowed(owner.activity, colsCount, callback);
    }
}
