/*
 * Inflates the following feed fragment's layout and keeps typed references to its hint texts,
 * pull-to-refresh wrapper, list and loading spinner. inflate builds the tree, the private
 * constructor fills every field by id lookup under the root, and getRoot returns that root for the
 * caller to use as its view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evrovan.nnkphbs.patriots.R;

/** Views of R.layout.fragment_following_feed, the feed of followed users' posts. */
public final class FollowingFeedBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final TextView redHint;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView emptyHint;
    @NonNull public final ProgressBar loadingView;

    /**
     * Each lookup is a plain findViewById, so a field whose id is absent from the layout is left
     * null.
     */
    private FollowingFeedBinding(@NonNull RelativeLayout root) {
        this.root = root;
        redHint = root.findViewById(R.id.followingFeed_redHint);
        refreshLayout = root.findViewById(R.id.followingFeed_refreshLayout);
        recyclerView = root.findViewById(R.id.followingFeed_recyclerView);
        emptyHint = root.findViewById(R.id.followingFeed_emptyHint);
        loadingView = root.findViewById(R.id.followingFeed_loadingView);
    }

    @NonNull
    public static FollowingFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added to it; adding it is left to the caller.
        return new FollowingFeedBinding((RelativeLayout) inflater.inflate(R.layout.fragment_following_feed, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
